/*
 * Writes one device's counter data to its own file under a per-path lock, then records the same
 * data in the counter history through CnterHistRangeInfoIO. Three public methods, for Total
 * Counter, Size Counter and Supply data, follow the same sequence: check the arguments, resolve
 * the file path from the counter type and device, lock that path, write the file, and append to
 * the history only if the file write succeeded. Each method returns true only when both steps
 * succeed. On false, the reason is left in the shared m_objErrorInfo field for getErrorInfo to
 * return.
 */
package kmbt.DCA.File.CounterHistory;

import java.util.Date;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.MutexException;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Mutex.Mutex;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import kmbt.DCA.TcpIpComm.DataType;
import java.io.File;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Utility.WindowsEnvironment;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NonWritableChannelException;

public class CntrDataIO 
{
	//Data members
	private ErrorInfo m_objErrorInfo = null;//Error info


	/**
	 * Returns the ErrorInfo object itself, so a later failing call replaces what the caller sees.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	/*********************************************************************************************
	 * @Function Name	: writeCntrTCData
	 * @Arg				: 1.Device ID
	 * 					  2.Last update date
	 * 					  3.Total Counter
	 * 					  4.Total Counter Data
	 * @Ret				: Result - true or false
	 * @Description		: This function writes the Total Counter Data into the directory
	 * 					  and updates the corresponding history files
	 ********************************************************************************************/
	public boolean writeCntrTCData(String sDeviceID, Date dtLastUpdate, Long nTC,TC objTCData)
	{
		EnClassification	enCounterType		= null;		//Counter type
		String	sTCFilePath			= null;		//Total Counter file path
		Mutex 	objMutex			= null;		//Mutex
		Object	objFileLock			= null;		//File lock
		CounterData			objCntrData			= null;		//Counter data
		CnterHistRangeInfoIO	objCnterHistRangeInfoIO = null;		//Counter History range info
		boolean bResult = false;
	
			try
			{
			// The device ID is checked before the data. Each check uses its own error code, so the
			// caller can tell which argument was rejected.
			if((sDeviceID != null) && (!(sDeviceID.isEmpty())))
			{				
				if(!(objTCData == null))
				{
					//Get the file path
					enCounterType	= EnClassification.TotalCounter;
					// If no path is resolved, the method returns false without setting error info
					// on this branch.
					sTCFilePath = this.getFilePath(enCounterType, sDeviceID);
					if((sTCFilePath != null) && (! (sTCFilePath.isEmpty())))
					{
						//Get the Lock
						objMutex = new Mutex();
						// The returned object is the monitor for the synchronized block. Writers
						// that get the same object for a path run their file and history steps one
						// at a time.
						objFileLock = objMutex.getLock(sTCFilePath);
						
						//Enter the guarded block of critical section
						synchronized(objFileLock)
						{
							// The history update runs only after the file write returns true. If
							// the history step then fails, the file has still been written and the
							// method returns false.
							if(writeTCData(objTCData, sTCFilePath))
							{
								//Write to Counter History range
								objCnterHistRangeInfoIO	= new CnterHistRangeInfoIO();
								objCntrData				= new CounterData();
								
								// CounterData carries both the payload and its type, so
								// addDeviceCntrData can tell Total Counter data from the other two
								// kinds handled here.
								objCntrData.setCntrData(objTCData);
								objCntrData.setCntrType(EnClassification.TotalCounter);
								if(objCnterHistRangeInfoIO.addDeviceCntrData(sDeviceID, dtLastUpdate, nTC, objCntrData))
								{
									//Counter Data is updated
									bResult = true;
								}
								else
								{
									// The history object's own error is passed up unchanged
									// instead of a code from this class.
									m_objErrorInfo 		= objCnterHistRangeInfoIO.getErrorInfo();//Copy error info
									//Return failure result - false
									bResult				= false;
								}
							}
							else
							{
									//Return failure result - false
								bResult				= false;
							}
						}
						
						//On success the lock is released here, so a release error fails the write
						if(bResult && (objMutex != null))
						{
							// If this release throws, the mutex is not nulled. Control goes to a
							// catch handler with bResult false, and the finally block sees a
							// non-null mutex and calls releaseLock.
							objMutex.releaseLock();
							// Clearing the reference stops the finally block from releasing the
							// lock a second time after a successful release.
							objMutex = null;
						}
					}
					else
					{
						bResult = false;
					}					
				}
				else
				{
					m_objErrorInfo 	= new ErrorInfo(15391, "Invalid Funtion Argument");
					bResult = false;
				}
			}
			else
			{
				m_objErrorInfo 	= new ErrorInfo(15379, "Invalid Funtion Argument");
				bResult = false;
			}
		}
		catch(MutexException objMutExcp)
		{
			// MutexException is caught ahead of the general handler, so lock failures get their
			// own code.
			bResult 		= false;
			m_objErrorInfo 	= new ErrorInfo(15382, objMutExcp);
		}
		catch(Exception objException)
		{
			bResult 		= false;
			m_objErrorInfo 	= new ErrorInfo(15383, objException);
		}
		finally
		{
			// Reached with a non-null mutex on every path where the lock was taken but not already
			// released above, including validation failures after getLock and any exception.
			if(objMutex != null)
			{
				try
				{
					//Release the lock
					objMutex.releaseLock();
					 
					
				}//End of try 
				catch(Exception objException)
				{
					//Set the last error info
					m_objErrorInfo 	= new ErrorInfo(15389, objException);
					// The release error replaces any earlier error info, so it is also written to
					// the log to keep a record of it.
					DCALogManager.Error("Counter Data IO	writeCntrTCData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}//End of catch
			}
		}//End of finally
	
		// Stays false unless both the file write and the history update succeeded and the lock was
		// released.
		return bResult;
	}
	
	
	/*********************************************************************************************
	 * @Function Name	: writeCntrSCData
	 * @Arg				: 1.Device ID
	 * 					  2.Last update date
	 * 					  3.Total Counter
	 * 					  4.Size Counter Data
	 * @Ret				: Result - true or false
	 * @Description		: This function writes the Size Counter Data into the directory
	 * 					  and updates the corresponding history files
	 ********************************************************************************************/
	
	public boolean writeCntrSCData(String sDeviceID, Date dtLastUpdate, Long nTC,SC objSCData)
	{
		EnClassification	enCounterType		= null;		//Counter type
		String	sSCFilePath			= null;		//Size Counter file path
		Mutex 	objMutex			= null;		//Mutex
		Object	objFileLock			= null;		//File lock
		CounterData			objCntrData			= null;		//Counter data
		CnterHistRangeInfoIO	objCnterHistRangeInfoIO = null;		//Counter History range info
		boolean bResult = false;
  
			try
			{
			// Same checks as the Total Counter method, with Size Counter specific error codes.
			if((sDeviceID != null) && (!(sDeviceID.isEmpty())))
			{				
				if(!(objSCData == null))
				{
					//Get the file path
					enCounterType	= EnClassification.SizeCounter;
					// The SizeCounter type selects a different file from the Total Counter path
					// for the same device ID.
					sSCFilePath = this.getFilePath(enCounterType, sDeviceID);
					if((sSCFilePath != null) && (! (sSCFilePath.isEmpty())))
					{
						//Get the Lock
						objMutex = new Mutex();
						objFileLock = objMutex.getLock(sSCFilePath);
						
						//Enter the guarded block of critical section
						synchronized(objFileLock)
						{
							// The history is appended only after writeSCData succeeds, so it never
							// records Size Counter data that failed to reach its file.
							if(writeSCData(objSCData, sSCFilePath))
							{
								//Write to Counter History range
								objCnterHistRangeInfoIO	= new CnterHistRangeInfoIO();
								objCntrData				= new CounterData();
								objCntrData.setCntrType(EnClassification.SizeCounter);
								objCntrData.setCntrData(objSCData);
								
								// The nTC and dtLastUpdate arguments are passed to the history as
								// given and are not used for the file write.
								if(objCnterHistRangeInfoIO.addDeviceCntrData(sDeviceID, dtLastUpdate, nTC, objCntrData))
								{
									//Counter Data is updated
									bResult = true;
								}
								else
								{
									// The history object's error is passed on as is.
									m_objErrorInfo 		= objCnterHistRangeInfoIO.getErrorInfo();//Copy error info
									//Return failure result - false
									bResult				= false;
								}
							}
							else
							{
									//Return failure result - false
								bResult				= false;
							}
						}
						
						//On success the lock is released here, so a release error fails the write
						if(bResult && (objMutex != null))
						{
							// Releases inside the try block so a release failure turns the result
							// into false, then the reference is cleared so finally does not
							// release again.
							objMutex.releaseLock();
							objMutex = null;
						}
					}
					else
					{
						bResult = false;
					}					
				}
				else
				{
					m_objErrorInfo 	= new ErrorInfo(15392, "Invalid Funtion Argument");
					bResult = false;
				}
			}
			else
			{
				m_objErrorInfo 	= new ErrorInfo(15388, "Invalid Funtion Argument");
				bResult = false;
			}
		}
		catch(MutexException objMutExcp)
		{
			bResult 		= false;
			m_objErrorInfo 	= new ErrorInfo(15395, objMutExcp);
		}
		catch(Exception objException)
		{
			bResult 		= false;
			m_objErrorInfo 	= new ErrorInfo(15390, objException);
		}
		finally
		{
			// On any failure after the lock was taken, this is the only place the lock is
			// released. Errors here are logged rather than thrown.
			if(objMutex != null)
			{
				try
				{
					//Release the lock
					objMutex.releaseLock();
					 
					
				}//End of try 
				catch(Exception objException)
				{
					//Set the last error info
					m_objErrorInfo 	= new ErrorInfo(15399, objException);
					// The message names the method so the log shows which of the three writers
					// failed to release.
					DCALogManager.Error("Counter Data IO	writeCntrSCData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}//End of catch
			}
		}//End of finally
	
		return bResult;
	}	
	

	/*********************************************************************************************
	 * @Function Name	: writeCntrSupplyData
	 * @Arg				: 1.Device ID
	 * 					  2.Last update date
	 * 					  3.Total Counter
	 * 					  4.Supply Data
	 * @Ret				: Result - true or false
	 * @Description		: This function writes the Supply Data into the directory
	 * 					  and updates the corresponding history files
	 ********************************************************************************************/
	public boolean writeCntrSupplyData(String sDeviceID,Date dtLastUpdate, Long nTC,Supply objSupplyData)
	{
		EnClassification	enCounterType		= null;		//Counter type
		String	sSupplyInfoFilePath			= null;		//Supply file path
		Mutex 	objMutex			= null;		//Mutex
		Object	objFileLock			= null;		//File lock
		CounterData			objCntrData			= null;		//Counter data
		CnterHistRangeInfoIO	objCnterHistRangeInfoIO = null;		//Counter History range info
		boolean bResult = false;
  
			try
			{
			// The ID is validated before the Supply data, and each check has its own code.
			if((sDeviceID != null) && (!(sDeviceID.isEmpty())))
			{				
				if(!(objSupplyData == null))
				{
					//Get the file path
					enCounterType = EnClassification.Supply;
					sSupplyInfoFilePath = this.getFilePath(enCounterType, sDeviceID);
					if((sSupplyInfoFilePath != null) && (! (sSupplyInfoFilePath.isEmpty())))
					{
						//Get the Lock
						objMutex = new Mutex();
						// The lock is keyed by the Supply file path, so Supply writes do not wait
						// on a lock taken for the same device's Total or Size Counter path unless
						// getLock returns the same object.
						objFileLock = objMutex.getLock(sSupplyInfoFilePath);
						
						//Enter the guarded block of critical section
						synchronized(objFileLock)
						{
							// As in the other writers, the history step depends on the file write
							// returning true.
							if(writeSupplyData(objSupplyData, sSupplyInfoFilePath))
							{
								//Write to Counter History range								
								objCnterHistRangeInfoIO	= new CnterHistRangeInfoIO();
								objCntrData				= new CounterData();
								objCntrData.setCntrType(EnClassification.Supply);
								objCntrData.setCntrData(objSupplyData);
								
								if(objCnterHistRangeInfoIO.addDeviceCntrData(sDeviceID, dtLastUpdate, nTC, objCntrData))
								{
									//Counter Data is updated
									bResult = true;
								}
								else
								{
									// The failure reason comes from CnterHistRangeInfoIO, not from
									// this class.
									m_objErrorInfo 		= objCnterHistRangeInfoIO.getErrorInfo();//Copy error info
									
									//Return failure result - false
									bResult				= false;
								}
							}
							else
							{
									//Return failure result - false
								bResult				= false;
							}
						}
						
						//On success the lock is released here, so a release error fails the write
						if(bResult && (objMutex != null))
						{
							// Releasing and clearing the mutex here leaves nothing for the finally
							// block to release on success.
							objMutex.releaseLock();
							objMutex = null;
						}
					}
					else
					{
						bResult = false;
					}					
				}
				else
				{
					m_objErrorInfo 	= new ErrorInfo(15394, "Invalid Funtion Argument");
					bResult = false;
				}
			}
			else
			{
				m_objErrorInfo 	= new ErrorInfo(15393, "Invalid Funtion Argument");
				bResult = false;
			}
		}
		catch(MutexException objMutExcp)
		{
			bResult 		= false;
			m_objErrorInfo 	= new ErrorInfo(15411, objMutExcp);
		}
		catch(Exception objException)
		{
			bResult 		= false;
			m_objErrorInfo 	= new ErrorInfo(15396, objException);
		}
		finally
		{
			// Covers every exit after the lock was taken without a successful release above.
			if(objMutex != null)
			{
				try
				{
					//Release the lock
					objMutex.releaseLock();
					
				}//End of try 
				catch(Exception objException)
				{
					//Set the last error info
					m_objErrorInfo 	= new ErrorInfo(15407, objException);
					DCALogManager.Error("Counter Data IO	writeCntrSupplyData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}//End of catch
			}
		}//End of finally
		// True only when the Supply file, the history update and the lock release all succeeded.
		return bResult;
	}


	/*
	 * Writes per-device counter and status objects to classification-specific files, each under a lock
	 * keyed by the target file path. The two history methods first write the object to its file and
	 * then, still inside the same lock, record it in the counter history through CnterHistRangeInfoIO.
	 * writeDSData only writes the status file and adds no history entry. Every method returns false on
	 * failure and leaves the cause in m_objErrorInfo, which keeps whatever value it last held, since
	 * no method here clears it.
	 */

    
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


	/*
	 * Removes one device's total counter records that are older than a retention period given in days.
	 * The method locks on an object obtained for the counter file's path, reads the file and keeps
	 * only records dated on or after the cutoff. It tracks the earliest and latest kept timestamps as
	 * it goes. If nothing is kept, the device's total counter data is deleted. Otherwise the file is
	 * rewritten with the kept records and the device's history range is updated to the new earliest
	 * and latest dates. Failures return false and leave their reason in m_objErrorInfo.
	 */

    
    
    //<editor-fold defaultstate="collapsed" desc="deleteCntrTCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, [R]DataType<Boolean> bNoCntrData)">
    /** 
     *
     * 機  能	CntrDataIO.deleteCntrTCData
     * 概  要	デバイスID毎に保存期間を過ぎたトータルカウンタデータを削除する。<br/>
     * @return true:成功<br/>false:失敗
     */
    public boolean deleteCntrTCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData)
    {
    	CnterHistRangeInfoIO objCntrHistRangeInfo = null;
        TotalCounterFile objTotalCounterFile = null;
        DeviceCnterInfo objDevInfo = null;
        HistoryPeriodData objHistPerData = null;
        List<TC> lstTempTC     = null;
        List<TC>    lstTotalCounters = null;
        Mutex objMutex = null;
        
        Calendar dtTimeLine = null;
        Date     dtMinStart = null;
        Date     dtMaxEnd   = null;
        Date     dtDateLine = null;
        
        String sTCFilePath = "";
        Object objFileLock = null;
        

        
        //<editor-fold defaultstate="collapsed" desc="0.前処理">
        try
        {
           
            objHistPerData = new HistoryPeriodData();
            objCntrHistRangeInfo= new CnterHistRangeInfoIO();
            //Argument Check
            if( sDeviceID == null || sDeviceID.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(15527, "deleteCntrTCData : DeviceID Argument Error ");
                return false;
            }
            
            // A zero or negative term is rejected before any file access, so the cutoff below
            // always lies at least one day in the past.
            if( nSaveTerm <= 0)
            {
                m_objErrorInfo = new ErrorInfo(15528, "deleteCntrTCData : SaveTerm Argument Error ");
                return false;
            }
            
            //Get File Path
            sTCFilePath = getFilePath(EnClassification.TotalCounter, sDeviceID) ;
            
            if( sTCFilePath == null || sTCFilePath.isEmpty())
            {
                return false;
            }
            
            //Get Mutex
            objMutex = new Mutex();
            // The returned object is the monitor for the read, filter and write block below. Once
            // objMutex is assigned, the finally block releases it on every early return or
            // exception.
            objFileLock = objMutex.getLock(sTCFilePath);
        //</editor-fold>
            
        
        //<editor-fold defaultstate="collapsed" desc="1.0掃引日付以前データ削除">
            synchronized(objFileLock)
            {
                objTotalCounterFile = new TotalCounterFile();
                //Read TCF
                if( !readTCFile(sTCFilePath, objTotalCounterFile) )
                {
                    return false;
                }

                if( objTotalCounterFile.getFileInfo() == null && objTotalCounterFile.getTotalCounter() == null )
                {
                    m_objErrorInfo = new ErrorInfo(11332, "Total counter file not found");
                    return false;
                }

                lstTotalCounters = objTotalCounterFile.getTotalCounter().getTCList();

                if( lstTotalCounters == null )
                {
                    m_objErrorInfo = new ErrorInfo(11333, "Total Counter List is Null");
                    return false;
                }

                //削除掃引日付の算出
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();

                // The cutoff is the current moment minus nSaveTerm days, and the time of day is
                // kept. For example, with nSaveTerm = 30 and a current time of 10:00, the cutoff
                // is 10:00 thirty days earlier.
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                dtDateLine = dtTimeLine.getTime();

                lstTempTC  = new ArrayList<>();

                // A single pass keeps the records at or after the cutoff, in their original order.
                // It tracks the minimum and maximum kept DCA_DATETIME at the same time, so no
                // second scan is needed.
                for( int nI = 0 ; nI < lstTotalCounters.size() ; nI++)
                {
                    TC objTC = lstTotalCounters.get(nI);

                    // The comparison is >= 0, so a record stamped exactly at the cutoff is kept.
                    if( objTC.DCA_DATETIME.compareTo(dtDateLine) >= 0 )
                    {
                        //最小日時更新(大⇔小逆)
                        if( dtMinStart == null
                                || dtMinStart.compareTo(objTC.DCA_DATETIME) > 0 )
                        {
                            dtMinStart = objTC.DCA_DATETIME;
                        }

                        //最大日時更新
                        if( dtMaxEnd == null
                                || dtMaxEnd.compareTo(objTC.DCA_DATETIME) < 0 )
                        {
                            dtMaxEnd = objTC.DCA_DATETIME;
                        }

                        //レコードの追加
                        lstTempTC.add(objTC);
                    }
                }

                // Both bounds stay null only when no record survived the filter, so every record
                // is older than the cutoff.
                if( dtMinStart == null && dtMaxEnd == null )
                {
                    //全レコード削除⇔全ファイル削除
                    if( !deleteCounterFile(sDeviceID, EnClassification.TotalCounter, bDeleteFile,bNoCntrData   ) )
                    {
                        return false;
                    }
                }
                else if ( dtMinStart != null && dtMaxEnd != null)
                {
                    //一部レコード削除⇔掃引後のデータを更新
                    objTotalCounterFile.getTotalCounter().setTCList(lstTempTC);

                    //トータルカウンタファイルの更新
                    if( !writeTCFileData(sTCFilePath, objTotalCounterFile) )
                    {
                        return false;
                    }

                    //更新されたレコードがある時
                    objHistPerData.setStartDate(dtMinStart);
                    objHistPerData.setEndDate(dtMaxEnd);

                    // The new range passed here runs from the oldest kept record to the newest
                    // kept record. A null result means the update failed, and that object's own
                    // error info is copied.
                    objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.TotalCounter, objHistPerData);

                    if ( objDevInfo == null )
                    {
                        m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
                        return false;
                    }
                }
                else
                {
                    m_objErrorInfo = new ErrorInfo(15478, "deleteCntrTCData : Invalid counter histroy data range");
                    return false;
                }
            }
            
            //<editor-fold defaultstate="collapsed" desc="3.正常終了">   
            //Release Mutex (a release error is handled by the catch blocks below)
            if( objMutex != null )
            {
                // The lock is released here, and objMutex is then nulled so that the finally block
                // does not release it a second time on success.
                objMutex.releaseLock();
                objMutex = null;
            }

                return true;

            //</editor-fold>   
            
        }
        catch (MutexException E)
        {
            // Each exception type maps to its own error code. After the catch blocks, control
            // falls through to the final return false.
            m_objErrorInfo = new ErrorInfo(15529, E);
        }
        catch(IOException E)
        {
            m_objErrorInfo = new ErrorInfo(11382, E);
        }
        catch (IndexOutOfBoundsException E)
        {
            m_objErrorInfo = new ErrorInfo(11334, E);
        }
        catch( UnsupportedOperationException E)
        {
            m_objErrorInfo = new ErrorInfo(11335, E);
        }
        catch( ClassCastException E)
        {
            m_objErrorInfo = new ErrorInfo(11336, E);
        }
        catch( IllegalArgumentException E)
        {
            m_objErrorInfo = new ErrorInfo(11337, E);
        }
        catch( NullPointerException E)
        {
            m_objErrorInfo = new ErrorInfo(15530, E);
        }
        catch( Exception E )
        {
            m_objErrorInfo = new ErrorInfo(15531, E);
        }
        finally
        {
            // On the success path objMutex is already null. Otherwise the release happens here,
            // whether the method returned early or an exception was caught.
            if( objMutex != null )
            {
                try
                {
                    //Release Mutex 
                    objMutex.releaseLock(); 
                }
                catch(Exception E)
                {
                    // A release failure replaces any error info recorded earlier and is also
                    // logged.
                    m_objErrorInfo = new ErrorInfo(15524, E);
                	DCALogManager.Error("Counter Data IO\tdeleteCntrTCData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
        
        // Only reached after an exception has been caught, because every non-exception path has
        // already returned.
        return false;
    }
    //</editor-fold>


	/*
	 * Removes a device's size counter entries older than a save term given in days. The device's size
	 * counter file is read and filtered inside a lock obtained for that file's path. If any entries
	 * remain, the file is rewritten and the earliest and latest kept timestamps are recorded as the
	 * device's history range. If none remain, the work is handed to counter file deletion. Failures
	 * are stored in m_objErrorInfo rather than thrown, and the outcome is reported as a boolean.
	 */


  
  /**
   * Returns true only when the retention pass finished. A null or empty device ID, or a save term
   * of zero or less, sets an argument error and returns false; bNoCntrData is passed untouched to
   * deleteCounterFile.
   */
  public boolean deleteCntrSCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) {
    Object objFileLock = null;
    HistoryPeriodData objHistPerData = null;
    CnterHistRangeInfoIO objCntrHistRangeInfo = null;
    boolean bRet = false;
    SizeCounterFile objSizeCounterFile = null;
    List<SC> lstTempSC = null;
    List<SC> lstSizeCounters = null;
    DeviceCnterInfo objDevInfo = null;
    Mutex objMutex = null;
    Calendar dtTimeLine = null;
    Date dtDateLine = null;
    Date dtMinStart = null;
    Date dtMaxEnd = null;
    String sSCFilePath = "";
    
    try {
      objHistPerData = new HistoryPeriodData();
      objCntrHistRangeInfo = new CnterHistRangeInfoIO();
      
      if((sDeviceID != null) && (!sDeviceID.isEmpty())) {
        if(nSaveTerm > 0) {
          sSCFilePath = getFilePath(EnClassification.SizeCounter, sDeviceID);
          if((sSCFilePath != null) && (!sSCFilePath.isEmpty())) {
            
            // ***************************************************************
            // Boundary Section 開始
            // ***************************************************************
            objMutex = new Mutex();
            objFileLock = objMutex.getLock(sSCFilePath);
            // The object returned for this path serves as the monitor for the whole read, filter
            // and write sequence, so the file is not rewritten between the read and the write.
            synchronized(objFileLock) {
              
              // 該当デバイスのサイズカウンタXMLファイルを取得
              objSizeCounterFile = new SizeCounterFile();
              if(readSCFile(sSCFilePath, objSizeCounterFile) == false) {
                // Early returns inside the monitor skip the explicit release below and rely on the
                // finally block, which still sees objMutex as non-null.
                return false;
              }
              
              // XMLファイルの存在判定
              if((objSizeCounterFile.getFileInfo() == null) && (objSizeCounterFile.getSizeCounter() == null)) {
                m_objErrorInfo = new ErrorInfo(11338, "Size counter File Not Exists");
                return false;
              }
                    
              // サイズカウンタリストを取得
              lstSizeCounters = objSizeCounterFile.getSizeCounter().getSCList();
              if(lstSizeCounters == null) {
                m_objErrorInfo = new ErrorInfo(11339, "Size Counter List is Null");
                return false;
              }
              
              // 現時刻を取得
              dtTimeLine = new GregorianCalendar();
              dtDateLine = new Date();
              
              // 保存期間に該当する日付を求める
              dtTimeLine.add(Calendar.DATE, -nSaveTerm);
              dtDateLine = dtTimeLine.getTime();
              
              // サイズカウンタファイルの内容から期間外のデータを削除
              lstTempSC = new ArrayList<SC>();
              
              // The source list is only read; kept entries are copied into lstTempSC, and their
              // earliest and latest DCA_DATETIME become the new history range.
              for(int i = 0; i < lstSizeCounters.size();) {
                // 取得データ
                SC objSC = lstSizeCounters.get(i);
                
                // ***********************************************
                // 保存期間よりも新しい場合はデータを残す
                // ***********************************************
                if(objSC.DCA_DATETIME.compareTo(dtDateLine) >= 0) {
                  // 集計対象とする開始日時の取得
                  if((dtMinStart == null) || (dtMinStart.compareTo(objSC.DCA_DATETIME) > 0)) {
                    dtMinStart = objSC.DCA_DATETIME;
                  }
                  // 集計対象とする終了日時の取得
                  if((dtMaxEnd == null) || (dtMaxEnd.compareTo(objSC.DCA_DATETIME) < 0)) {
                    dtMaxEnd = objSC.DCA_DATETIME;
                  }
                  lstTempSC.add(objSC);
                }
                
                i++;
              }
              // ***********************************************
              // 1件も残らない場合は対象ファイル自体削除
              // ***********************************************
              if((dtMinStart == null) &&
                (dtMaxEnd == null)) {
                if(deleteCounterFile(sDeviceID, EnClassification.SizeCounter, bDeleteFile, bNoCntrData) == false) {
                  return false;
                }
              } else {
                // ファイルにデータが残っているのに開始・終了時刻が未設定の場合NG
                if((dtMinStart == null) || (dtMaxEnd == null)) {
                  m_objErrorInfo = new ErrorInfo(15485, "deleteCntrSCData : Invalid counter histroy data range");
                  return false;
                } else {
                  // データセットする
                  objSizeCounterFile.getSizeCounter().setSCList(lstTempSC);
                  // ファイル書き込み
                  if(writeSCFileData(sSCFilePath, objSizeCounterFile) == false) {
                    return false;
                  }
                     
                  // 履歴データ更新
                  objHistPerData.setStartDate(dtMinStart);
                  objHistPerData.setEndDate(dtMaxEnd);
                  // A null result signals failure, and the range IO's own error info is copied so
                  // the caller sees its cause.
                  objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.SizeCounter, objHistPerData);
                  if(objDevInfo == null) {
                    m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
                    return false;
                  }
                }
              }
            }
            // ***************************************************************
            // Boundary Section 終了
            // ***************************************************************
            if(objMutex != null) {
              objMutex.releaseLock();
              // Nulling after the release stops the finally block from releasing the lock a second
              // time.
              objMutex = null;
            }
            // Reached without a recorded error when the file path comes back null or empty, in
            // which case bRet stays false.
            bRet = true;
          }
        } else {
          m_objErrorInfo = new ErrorInfo(15533, "deleteCntrSCData : SaveTerm Argument Error ");
        }
      } else {
        m_objErrorInfo = new ErrorInfo(15532, "deleteCntrSCData : DeviceID Argument Error ");
      }
    } catch(MutexException e) {
      // Each exception type maps to its own detail code, so the stored error tells which kind of
      // failure ended the call.
      m_objErrorInfo = new ErrorInfo(15486, e);
    }
    // ***************************************************************
    // Java標準の例外処理 ここから
    // ***************************************************************
    catch (IOException e) {
      m_objErrorInfo = new ErrorInfo(11383, e);
    } catch (IndexOutOfBoundsException e) {
      m_objErrorInfo = new ErrorInfo(11340, e);
    } catch (UnsupportedOperationException e) {
      m_objErrorInfo = new ErrorInfo(11341, e);
    } catch (ClassCastException e) {
      m_objErrorInfo = new ErrorInfo(11342, e);
    } catch (IllegalArgumentException e) {
      m_objErrorInfo = new ErrorInfo(11343, e);
    } catch (NullPointerException e) {
      m_objErrorInfo = new ErrorInfo(15535, e);
    } catch (Exception e) {
      m_objErrorInfo = new ErrorInfo(15536, e);
    }
    // ***************************************************************
    // Java標準の例外処理 ここまで
    // ***************************************************************
    finally {
      // Releases the lock only when an early return or an exception left it held; a failed release
      // is logged and overwrites m_objErrorInfo but does not change the return value.
      if(objMutex != null) {
        try {
          objMutex.releaseLock();
        } catch (Exception e) {
          m_objErrorInfo = new ErrorInfo(15487, e);
          // ロックの解除に失敗した場合でもエラーログへの出力のみとする
          DCALogManager.Error("Counter Data IO\tdeleteCntrSCData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
      }
    }
    
    return bRet;
  }


	/*
	 * Removes supply history records older than a retention window for one device and keeps the
	 * device's counter-history range in step with what is left. The method checks its arguments, gets
	 * the device's supply file path from getFilePath and a lock object for that path from Mutex.
	 * Inside a block synchronized on that lock it reads the file, filters the records and then does
	 * one of two things. If records remain, it writes them back and sends their earliest and latest
	 * timestamps to CnterHistRangeInfoIO; if none remain, it hands off to deleteCounterFile. Every
	 * failure returns false and leaves a code in m_objErrorInfo, the only state kept between calls.
	 */


    
    
    /**
     * delete file data older than specified days 
     * @param sDeviceID device ID for fetching data
     * @param nSaveTerm saving period in days
     * @param bDeleteFile passed on to deleteCounterFile when no supply data is left
     * @param bNoCntrData passed on to deleteCounterFile when no supply data is left
     * @return true if the routine succeeds, false otherwise
     */
    public boolean deleteCntrSupplyData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) 
    {
        String sSupplyInfoFilePath = "";
        CnterHistRangeInfoIO objCntrHistRangeInfo = null;
        SupplyInformation objSupplyInformation = null;
        DeviceCnterInfo objDevInfo = null;
        HistoryPeriodData objHistPerData = null;
        List<Supply> lstTempSupplyInfo = null;
        List<Supply> lstSupplyInformation = null;
        // Mutex Object 
        Mutex objMutex = null;
        // file lock 
        Object objFileLock = null;
        // dtTimeLine is moved back by the save term, and the Date taken from it becomes the cutoff
        // that each record is compared against.
        Calendar dtTimeLine = null;
        Date dtDateLine = null;
        // Both bounds stay null until the first record is kept and are then set in the same pass,
        // so they are either both null or both set.
        Date dtMinStart = null;
        Date dtMaxEnd = null;
        
        try 
        {
            // Both helpers are built before any check; objCntrHistRangeInfo is later asked for its
            // own error when the range update fails.
            objHistPerData = new HistoryPeriodData();
            objCntrHistRangeInfo = new CnterHistRangeInfoIO();
            // 1. validate device ID parameter 
            if ((sDeviceID != null) && (!sDeviceID.isEmpty()))
            {
                // 2. check Save Term Argument is correct or not 
                if ( nSaveTerm <= 0)
                {
                    // A zero or negative term is rejected, so the cutoff is always at least one
                    // day before the time of the call.
                    m_objErrorInfo = new ErrorInfo(15538, "deleteCntrSupplyData : SaveTerm Argument Error ");
                    return false;
                }
                else
                {
                    // 3. get supply information file path 
                    sSupplyInfoFilePath = getFilePath(EnClassification.Supply, sDeviceID);
                    // A null or empty path returns false without this method setting a new error,
                    // so m_objErrorInfo keeps whatever value it held before.
                    if (sSupplyInfoFilePath != null && !sSupplyInfoFilePath.isEmpty()) 
                    {
                        // 4. create Mutex Object 
                        objMutex = new Mutex();
                        //5.get Lock for current file 
                        objFileLock = objMutex.getLock(sSupplyInfoFilePath);
                        // Reading, filtering and writing back all happen inside this block, so
                        // other code synchronized on the same lock object cannot act on the file
                        // between the read and the write.
                        synchronized (objFileLock) 
                        {
                            // 6.create Object for SupplyInformation class
                            objSupplyInformation = new SupplyInformation();
                            
                            // 7. read the supply information if any error occurs return the error
                            if (readSupplyFile(sSupplyInfoFilePath, objSupplyInformation)) 
                            {                            
                                // The file counts as not found only when both the file info and
                                // the supply counter are missing.
                                if ((objSupplyInformation.getFileInfo() == null) && (objSupplyInformation.getSupplyCounter() == null))
                                {
                                    m_objErrorInfo = new ErrorInfo(11344, "Supply counter file not found"); 
                                    return false;
                                }
                                else
                                {
                                    // 8. get list of Supply
                                    lstSupplyInformation = objSupplyInformation.getSupplyCounter().getSupplyList();
                                    // A missing list is reported as an error rather than treated
                                    // as empty, so deleteCounterFile is not reached in that case.
                                    if (lstSupplyInformation != null)
                                    {
                                        // 9. get current time 
                                        dtTimeLine= new GregorianCalendar();
                                        dtDateLine= new Date();
                                        // 13. create new date for deleting history  date
                                        dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                                        // The cutoff is the current moment minus nSaveTerm
                                        // calendar days, at the same time of day. With nSaveTerm
                                        // 30, a record 29 days old is kept, a record 31 days old
                                        // is dropped, and a record stamped exactly at the cutoff
                                        // is kept.
                                        dtDateLine = dtTimeLine.getTime();
                                        // 14. create new List for Supply                                            
                                        lstTempSupplyInfo = new ArrayList<Supply>();
                                        // A single forward pass copies the kept records into
                                        // lstTempSupplyInfo in their original order, so the
                                        // rewritten file keeps the same sequence minus the dropped
                                        // entries.
                                        for(int nI = 0 ;nI < lstSupplyInformation.size(); nI++)
                                        {                                                
                                            Supply objSupply =lstSupplyInformation.get(nI);                                             
                                            // 15. add supply information and collect min and max end data 
                                            if ((objSupply.DCA_DATETIME.compareTo(dtDateLine) >= 0))
                                            {
                                                // 16. get min and max value 
                                                if ((dtMinStart == null) || (dtMinStart.compareTo((objSupply.DCA_DATETIME)) > 0))
                                                {
                                                    // Keeps the earliest kept timestamp. For kept
                                                    // records that are 5, 2 and 8 days old, dtMinStart
                                                    // ends as the 8-day-old one.
                                                    dtMinStart = objSupply.DCA_DATETIME;
                                                }
                                                
                                                // 17. get maximum range for the end period data 
                                                if ((dtMaxEnd == null) || (dtMaxEnd.compareTo((objSupply.DCA_DATETIME)) < 0))
                                                {
                                                    // Keeps the latest kept timestamp. For the same 5, 2
                                                    // and 8 days, dtMaxEnd ends as the 2-day-old one.
                                                    dtMaxEnd = objSupply.DCA_DATETIME;
                                                }

                                            // 18 .add the data to update value in History 
                                                lstTempSupplyInfo.add(objSupply);
                                            }
                                        }
                                        
                                        // 19. check min and max values   are not empty
                                        if ( (dtMinStart == null)&&(dtMaxEnd == null))
                                        {
                                            // 20. delete the file 
                                            if (!deleteCounterFile(sDeviceID, EnClassification.Supply, bDeleteFile, bNoCntrData))
                                            {
                                                return false;
                                            }
                                        }
                                        else
                                        {
                                            if ((dtMinStart != null) && (dtMaxEnd != null))
                                            {
                                                //21. update the counter data to file 
                                                objSupplyInformation.getSupplyCounter().setSupplyList(lstTempSupplyInfo);
                                                if (!writeSupplyFileData(sSupplyInfoFilePath, objSupplyInformation))
                                                {
                                                    return false;
                                                }
                                                else
                                                {
                                                    // 22. update the counter range 
                                                    objHistPerData.setStartDate(dtMinStart);
                                                    objHistPerData.setEndDate(dtMaxEnd);
                                                    // 23. call the update from counter history 
                                                    objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.Supply, objHistPerData);
                                                    // A null result means the range update failed, and
                                                    // the error comes from objCntrHistRangeInfo. By this
                                                    // point the supply file has already been rewritten.
                                                    if (objDevInfo == null)
                                                    {
                                                        m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
                                                        return false;
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                // Sets the error code for the case where the two
                                                // bounds disagree, one set and the other null.
                                                m_objErrorInfo = new ErrorInfo(15534, "deleteCntrSupplyData : Invalid counter histroy data range");
                                                return false;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        m_objErrorInfo = new ErrorInfo(11345,"Supply Counter List is Null");
                                        return false;
                                    }
                                }
                            }
                            else
                            {
                                return false;
                            }
                        }
                        // 24. release lock after successful update
                        if (objMutex != null)
                        {
                            // Releases the lock after a full pass, and sets objMutex to null so
                            // the finally block does not release it a second time.
                            objMutex.releaseLock();
                            objMutex = null;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
            
            }
            else
            {
                m_objErrorInfo = new ErrorInfo(15537, "deleteCntrSupplyData : DeviceID Argument Error ");
                return false;
            }
            // Both successful outcomes reach this line: the write-back followed by the range
            // update, and the handoff to deleteCounterFile.
            return true;
        } 
        catch (MutexException ex) 
        {
            // Each exception type gets its own error code. The return value is false in every
            // case, and the lock is still released in the finally block.
            m_objErrorInfo = new ErrorInfo(15539, ex);
            return false;
        } 
        catch (IOException ex)
        {
            m_objErrorInfo = new ErrorInfo(11384, ex);
            return false;
        
        }
        catch (IndexOutOfBoundsException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11346, ex);
            return false;
        }
        catch (UnsupportedOperationException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11347, ex);
            return false;
        }
        catch (ClassCastException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11348, ex);
            return false;
        }
        catch (IllegalArgumentException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11349, ex);
            return false;
        }
        catch (NullPointerException ex) 
        {
            m_objErrorInfo = new ErrorInfo(15540, ex);
            return false;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15541, ex);
            return false;
        }
        finally
        {//25. release lock
            // The early returns inside the synchronized block skip step 24 and leave objMutex set,
            // so this is where the lock is released on those paths. A failed release is logged and
            // overwrites m_objErrorInfo, but because the finally block has no return, the value
            // already chosen is still what the caller gets.
            if(objMutex!=null){
                try{
                    objMutex.releaseLock();
                }catch(Exception ex){
                    m_objErrorInfo = new ErrorInfo(15552, ex);
                    DCALogManager.Error("Counter Data IO\tdeleteCntrSupplyData mutex release error", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                }
            }
        }
    }


	/*
	 * Prunes one device's eco counter history so that only entries from the last nSaveTerm days
	 * remain. deleteCntrECData checks its arguments, resolves the file path and takes a lock object
	 * for that path. It reads the file into an EcoCounterFile and filters entries by DCA_DATETIME
	 * against a cutoff taken from the current time. If nothing is kept, it hands off to
	 * deleteCounterFile; otherwise it writes the kept list back and records the kept date range
	 * through CnterHistRangeInfoIO. Every failure path returns false and describes the problem in
	 * m_objErrorInfo.
	 */



    /**
     * Delete eco counter history data older than the save term.
     *
     * @return true if successful, false otherwise
     */
    public boolean deleteCntrECData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) {
        EcoCounterFile objEcoCounterFile = null;
        String sECFilePath = "";
        List<EC> lstEcoCounters = null;
        List<EC> lstTempEC = null;
        DeviceCnterInfo objDevInfo = null;
        HistoryPeriodData objHistPerData = null;
        CnterHistRangeInfoIO objCntrHistRangeInfo = null;
        Mutex objMutex = null;
        Object objFileLock = null;
        Calendar dtTimeLine = null;
        Date dtDateLine = null;
        Date dtMinStart = null;
        Date dtMaxEnd = null;

        try {
            //Creates object
            objHistPerData = new HistoryPeriodData();
            objCntrHistRangeInfo = new CnterHistRangeInfoIO();

            // Argument checks come before any path lookup or locking, so a rejected call touches
            // no file.
            if (sDeviceID == null || sDeviceID.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(15542, "deleteCntrECData : DeviceID Argument Error ");
                return false;
            } else if (nSaveTerm <= 0) {
                m_objErrorInfo = new ErrorInfo(15543, "deleteCntrECData : SaveTerm Argument Error ");
                return false;
            } else {
                sECFilePath = getFilePath(EnClassification.EcoCounter, sDeviceID);
                // This branch returns false without setting m_objErrorInfo in this method.
                if (sECFilePath == null || sECFilePath.isEmpty()) {
                    return false;
                }
                objMutex = new Mutex();
                objFileLock = objMutex.getLock(sECFilePath);
                // The whole read, filter and write sequence runs inside this block, so threads
                // that synchronize on the same object for this path cannot interleave with it.
                synchronized (objFileLock) {
                    objEcoCounterFile = new EcoCounterFile();

                    //Reads and loads the data from the file to the in-memory
                    if (readECFile(sECFilePath, objEcoCounterFile) == false) {
                        return false;
                    }

                    // Both parts being null means nothing was loaded. If only getEcoCounter() is
                    // null, the next statement throws NullPointerException, which is reported as
                    // 15545.
                    if ((objEcoCounterFile.getFileInfo() == null) && (objEcoCounterFile.getEcoCounter() == null)) {
                        m_objErrorInfo = new ErrorInfo(11350, "Eco counter file not exists");
                        return false;
                    }

                    //Verify if the counter list is null
                    lstEcoCounters = objEcoCounterFile.getEcoCounter().getECList();

                    if (lstEcoCounters == null) {
                        m_objErrorInfo = new ErrorInfo(11351, "Size Counter List is Null");
                        return false;
                    }

                    //Calculates the date 'n' days before (or older than)
                    dtDateLine = new Date();
                    dtTimeLine = new GregorianCalendar();
                    // The cutoff keeps the current time of day. For example, a run at noon with
                    // nSaveTerm 7 gives a cutoff of noon seven days earlier, so an entry at 11:59
                    // that day is dropped and one at 12:00 is kept.
                    dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                    dtDateLine = dtTimeLine.getTime();

                    lstTempEC = new ArrayList<EC>(); ///Creates a temporary list of Eco counters

                    //Filter the list and remove only entries older than that date
                    for (int nI = 0; nI < lstEcoCounters.size(); nI++) {
                        EC objEC = lstEcoCounters.get(nI);
                        // Entries at or after the cutoff are kept. A null DCA_DATETIME throws
                        // NullPointerException here.
                        if (objEC.DCA_DATETIME.compareTo(dtDateLine) >= 0) {
                            // The earliest and latest kept timestamps are tracked separately, so
                            // the stored order of the list does not matter.
                            if (dtMinStart == null || dtMinStart.compareTo(objEC.DCA_DATETIME) > 0) {
                                dtMinStart = objEC.DCA_DATETIME;
                            }
                            if (dtMaxEnd == null || dtMaxEnd.compareTo(objEC.DCA_DATETIME) < 0) {
                                dtMaxEnd = objEC.DCA_DATETIME;
                            }
                            lstTempEC.add(objEC);
                        }
                    }
                    // Both bounds still null means no entry fell within the save term.
                    if ((dtMinStart == null) && (dtMaxEnd == null)) {
                        //No counter data left within the save term
                        if (deleteCounterFile(sDeviceID, EnClassification.EcoCounter, bDeleteFile, bNoCntrData) == false) {
                            return false;
                        }
                    } else if ((dtMinStart == null) || (dtMaxEnd == null)) {
                        //Invalid counter data range
                        m_objErrorInfo = new ErrorInfo(15544, "deleteCntrECData : Invalid counter histroy data range");
                        return false;
                    } else {
                        // The list is replaced only in memory; the file changes when
                        // writeECFileData runs.
                        objEcoCounterFile.getEcoCounter().setECList(lstTempEC); //Save the Temporary list into a EcoCounterFile object
                        //Write back to the file
                        if (writeECFileData(sECFilePath, objEcoCounterFile) == false) {
                            return false;
                        }
                        objHistPerData.setStartDate(dtMinStart);
                        objHistPerData.setEndDate(dtMaxEnd);

                        //Update the device history info
                        objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.EcoCounter, objHistPerData);
                        if (objDevInfo == null) {
                            m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
                            return false;
                        }
                    }
                }
                //On success the lock is released here, so a release failure is reported by the handlers below
                if (objMutex != null) {
                    // Setting objMutex to null stops the finally block from releasing a second
                    // time. Early returns inside the synchronized block leave it set, so finally
                    // releases it in those cases.
                    objMutex.releaseLock();
                    objMutex = null;
                }
                return true;
            }

        } catch (MutexException objMutEx) {
            // Each exception type maps to its own error code. Specific types are caught before
            // Exception so they are not absorbed by the general handler.
            m_objErrorInfo = new ErrorInfo(15554, objMutEx);
            return false;
        } catch (IOException objIOEx) {
            m_objErrorInfo = new ErrorInfo(11385, objIOEx);
            return false;
        } catch (IndexOutOfBoundsException objIndexOutEx) {
            m_objErrorInfo = new ErrorInfo(11352, objIndexOutEx);
            return false;
        } catch (UnsupportedOperationException objUnSupEx) {
            m_objErrorInfo = new ErrorInfo(11353, objUnSupEx);
            return false;
        } catch (ClassCastException objClassEx) {
            m_objErrorInfo = new ErrorInfo(11354, objClassEx);
            return false;
        } catch (IllegalArgumentException objIllArgEx) {
            m_objErrorInfo = new ErrorInfo(11355, objIllArgEx);
            return false;
        } catch (NullPointerException objNullEx) {
            m_objErrorInfo = new ErrorInfo(15545, objNullEx);
            return false;
        } catch (Exception objEx) {
            m_objErrorInfo = new ErrorInfo(15546, objEx);
            return false;
        } finally {
            // A release failure here is logged and overwrites m_objErrorInfo but does not change
            // the value already being returned.
            if (objMutex != null) {
                try {
                    objMutex.releaseLock();
                } catch (Exception ex1) {
                    m_objErrorInfo = new ErrorInfo(15564, ex1);
                    DCALogManager.Error("Counter Data IO\tdeleteCntrECData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                }
            }
        }
    }


	/*
	 * Prunes one device's status alert history file down to a retention window and keeps its range
	 * info in step with what remains. The single method checks its arguments, resolves the Alert file
	 * path and takes a per-path lock from Mutex. Inside a block synchronized on that lock it reads the
	 * history and keeps only entries no older than the cutoff. It then either deletes the counter file
	 * or rewrites it and records the earliest and latest surviving timestamps. Every failure returns
	 * false and leaves the reason in m_objErrorInfo, which stays on the instance until the next error
	 * overwrites it.
	 */

	
	/**
	 * 個々のデバイスステータス履歴データ設定関数
	 * <li>指定されたデバイスステータス履歴のファイルを読み込む</li>
	 * <li>デバイスステータスを設定する</li>
	 * <li>各デバイスステータスのDCA_DATETIMEの値からnSaveTermの範囲外のデータを削除する</li>
	 * <li>範囲情報ファイルの期間情報を更新する</li>
	 * <li>ファイルロック</li>
	 * <p>@param sDeviceID</p>
	 * <p>@param nSaveTerm</p>
	 * <p>@param bDeleteFile 同じカウンタが無い場合、ファイルを削除するか否か</p>
	 * <p>@param bNoCntrData （OUT) カウンタが無いという情報</p>
	 * <p>@return true:成功, false:失敗</p>
	 */
	public boolean deleteCntrDSDataToHistory(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData){
		DeviceStatusAlertHistory objDeviceStatusAlertHistory = null;
		HistoryPeriodData objHistPerData = null;
		CnterHistRangeInfoIO objCntrHistRangeInfo = null;
		Mutex objMutex = null;
		DeviceCnterInfo objDevInfo = null;
		Date dtDateLine = null;
		Calendar dtTimeLine = null;
		Date dtMinStart = null;
		Date dtMaxEnd = null;
		String sDSFilePath = "";
		List<DS> lstTempDS = null;
		List<DS> lstDeviceStatusCounters = null;

		Object objFileLock = null;
		
		try{
			objHistPerData = new HistoryPeriodData();
			objCntrHistRangeInfo = new CnterHistRangeInfoIO();
		
			// A null or empty id is refused before any file is touched.
			if(sDeviceID == null || sDeviceID.isEmpty()){
				m_objErrorInfo = new ErrorInfo( 15547, "deleteCntrDSDataToHistory : DeviceID Argument Error ");
				return false;
			}
			
			//保存期間引数判定
			if(nSaveTerm <= 0){
				// A term of zero or less would put the cutoff at or after the current time, so it
				// is refused with its own code.
				m_objErrorInfo = new ErrorInfo( 15548, "deleteCntrDSDataToHistory : SaveTerm Argument Error ");
				return false;
			}
			
			//ファイルパスの取得
			sDSFilePath = this.getFilePath(EnClassification.Alert, sDeviceID);
			if(sDSFilePath == null || sDSFilePath.isEmpty()){
				return false;
			}
			
			//ロックを取得
			objMutex = new Mutex();
			// The lock object is looked up by file path, so callers working on the same history
			// file are serialized here.
			objFileLock = objMutex.getLock(sDSFilePath);
			
			//ロックを取得
			synchronized(objFileLock){
				//------------------------------------------
				// カウンタファイルデータ読み込み
				//------------------------------------------
				objDeviceStatusAlertHistory = new DeviceStatusAlertHistory();
				if(!this.readDSHistoryFile(sDSFilePath, objDeviceStatusAlertHistory)){
					return false;
				}
				
				// Only the case where both parts are missing gets code 11356; a missing status
				// history alone fails on the next call and lands in the NullPointerException
				// handler.
				if(objDeviceStatusAlertHistory.getFileInfo() == null && objDeviceStatusAlertHistory.getDeviceStatusHistory() == null){
					m_objErrorInfo = new ErrorInfo( 11356, "Device status history file not Exists");
					return false;
				}				
				
				dtDateLine = new Date();
				dtTimeLine = new GregorianCalendar();
				//DS配列取得
				lstDeviceStatusCounters = objDeviceStatusAlertHistory.getDeviceStatusHistory().getDSList();
				
				if(lstDeviceStatusCounters == null){
					m_objErrorInfo = new ErrorInfo( 11357, "Device status history list is null");
					return false;
				}
				
				//保存期間を日に換算
				dtTimeLine.add(Calendar.DATE, -nSaveTerm);
				
				// The cutoff keeps the current time of day. For example, with nSaveTerm 30 it is
				// exactly 30 calendar days before now.
				dtDateLine = dtTimeLine.getTime();
				lstTempDS = new ArrayList<DS>();
				
				for(int nI=0; nI< lstDeviceStatusCounters.size(); nI++){
					DS objDS = lstDeviceStatusCounters.get(nI);
					// An entry stamped exactly at the cutoff is kept, while one a minute older is
					// dropped; the kept entries keep their original order.
					if( objDS.DCA_DATETIME.compareTo(dtDateLine) >= 0){
						// 最小日付更新
						if(dtMinStart == null || dtMinStart.compareTo(objDS.DCA_DATETIME) > 0){
							dtMinStart = objDS.DCA_DATETIME;
						}
						// 最大日付更新
						if(dtMaxEnd == null || dtMaxEnd.compareTo(objDS.DCA_DATETIME) < 0){
							dtMaxEnd = objDS.DCA_DATETIME;
						}
						lstTempDS.add(objDS);
					}
				}
				
				// Both bounds are still null only when no entry survived, including when the list
				// was empty. The file is then handed to deleteCounterFile, which receives
				// bDeleteFile and the bNoCntrData output.
				if(dtMinStart == null && dtMaxEnd == null){
					//残ってデータが無い場合
					if(!this.deleteCounterFile(sDeviceID, EnClassification.Alert, bDeleteFile, bNoCntrData)){
						return false;
					}
				}else{
					if(dtMinStart == null || dtMaxEnd == null){
						//範囲チェック
						m_objErrorInfo = new ErrorInfo( 15549, "deleteCntrDSData : Invalid counter histroy data range");
						return false;
					}
					//まだカウタが残っている場合
					//取得した最小、最大日付の範囲で、DS配列を上書きします。
					objDeviceStatusAlertHistory.getDeviceStatusHistory().setDSList(lstTempDS);
					
					// The file is rewritten before the range info is updated, so a failed write
					// leaves the range info untouched.
					if(!this.writeDSHistoryFileData(sDSFilePath, objDeviceStatusAlertHistory)){
						return false;
					}
					
					//範囲情報ファイルの期間情報を残っている取得カウンター値の最小データ時刻、最大データ秒刻に更新
					objHistPerData.setStartDate(dtMinStart);
					objHistPerData.setEndDate(dtMaxEnd);
					// A null result means the range update failed, and that object's own error
					// info is copied in.
					objDevInfo = objCntrHistRangeInfo.updateDevCntrData(sDeviceID, EnClassification.Alert, objHistPerData);
					if(objDevInfo == null){
						m_objErrorInfo = objCntrHistRangeInfo.getErrorInfo();
						return false;
					}
				}
				
				// The lock is released here and the field cleared, so the finally block does not
				// release it a second time; early returns skip this, and finally releases it for
				// them.
				if(objMutex != null){
					objMutex.releaseLock();
					objMutex = null;
				}
			}//synchronized()		
		} catch (MutexException ex){
			// Each exception type maps to its own error code, and all of them end in false.
			m_objErrorInfo = new ErrorInfo( 15488, ex);
			return false;
		} catch (IOException ex){
			m_objErrorInfo = new ErrorInfo(11386, ex);
			return false;
		}catch (IndexOutOfBoundsException ex){
			m_objErrorInfo = new ErrorInfo(11358, ex);
			return false;
		}catch (UnsupportedOperationException ex){
			m_objErrorInfo = new ErrorInfo(11359, ex);
			return false;
		}catch (ClassCastException ex){
			m_objErrorInfo = new ErrorInfo(11360, ex);
			return false;
		}catch (IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(11361, ex);
			return false;
		}catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(15550, ex);
			return false;
		}catch (Exception ex){
			m_objErrorInfo = new ErrorInfo(15551, ex);
			return false;
		}
		finally{
			//例外があってもなくてもロックを解除します。
			if(objMutex != null){
				// This runs only on failing paths; a release error is logged and replaces the
				// stored error info, but the result stays false.
				try{
					objMutex.releaseLock();
				}catch(Exception e){
					m_objErrorInfo = new ErrorInfo( 15489, e);
					DCALogManager.Error("Counter Data IO\tdeleteCntrDSData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
		
		// Reached when entries were pruned and the range info updated, or when deleteCounterFile
		// succeeded.
		return true;
	}


	/*
	 * Reads, checks, lists and deletes per-device history files for each counter type, plus the latest
	 * device status file. Paths come from getFilePath, and every method that touches a file first
	 * takes a per-path lock from a new Mutex and synchronizes on it, releasing it both on the normal
	 * path and in finally. Deletion of one counter type is guarded by comparing the caller's known
	 * history period with the latest one from CnterHistRangeInfoIO. Failures are reported by a false
	 * or null return, with the cause left in the shared error field.
	 */


	/**
	 * Deletes one counter type's file only if the period the caller holds still equals the latest
	 * stored period. A mismatch returns true with nothing deleted; bad input, a failed device
	 * lookup or a failed delete return false.
	 */
	public boolean deleteCounterDataFile(DeviceCnterInfo objDevInfo, EnClassification enCntrType,
			DataType<Boolean> bNoCntrData) {
		CnterHistRangeInfoIO objRangeInfo = null;
		Mutex objMutex = null;
		Object objFileLock = null;
		String sFilePath = null;
		DeviceCnterInfo objLatestDevInfo = null;
		DataType<Boolean> bDevExist = null;
		HistoryPeriodData objOldDataRange = null;
		HistoryPeriodData objLatestDataRange = null;
		boolean bReturn = true;

		try {
			// 入力チェック
			if (objDevInfo == null) {
				m_objErrorInfo = new ErrorInfo(15490,
						"deleteCounterDataFile : Invalid device information");
				return false;
			}
			if (enCntrType == null) {
				m_objErrorInfo = new ErrorInfo(15491,
						"deleteCounterDataFile : Invalid device counter type");
				return false;
			}
			if (bNoCntrData == null) {
				m_objErrorInfo = new ErrorInfo(15492,
						"deleteCounterDataFile : Invalid device counter type");
				return false;
			}

			sFilePath = getFilePath(enCntrType, objDevInfo.getDeviceID());
			// A missing or empty path ends the call with false before any lock is taken.
			if (sFilePath == null || sFilePath.isEmpty()) {
				return false;
			}

			// メミューテックス保持
			objMutex = new Mutex();
			// The object returned for this path is the monitor, so the period check and the delete
			// run as one step against other code locking the same path.
			objFileLock = objMutex.getLock(sFilePath);
			synchronized (objFileLock) {
				bDevExist = new DataType<Boolean>();
				objRangeInfo = new CnterHistRangeInfoIO();
				objLatestDevInfo = objRangeInfo.getDeviceInfo(objDevInfo.getDeviceID(), bDevExist);
				if (objLatestDevInfo == null) {
					m_objErrorInfo = objRangeInfo.getErrorInfo();
					// Returning inside the synchronized block leaves objMutex set, so the finally
					// clause releases the lock on every early exit.
					return false;
				}

				// Alert maps to the device status history period; any other type, such as
				// DeviceStatus, reaches default and fails with 15493.
				switch (enCntrType) {
					case TotalCounter:
						objOldDataRange = objDevInfo.getTotalCntrHistPeriod();
						objLatestDataRange = objLatestDevInfo.getTotalCntrHistPeriod();
						break;
					case SizeCounter:
						objOldDataRange = objDevInfo.getSizeCntrHistPeriod();
						objLatestDataRange = objLatestDevInfo.getSizeCntrHistPeriod();
						break;
					case EcoCounter:
						objOldDataRange = objDevInfo.getEcoCntrHistoryPeriod();
						objLatestDataRange = objLatestDevInfo.getEcoCntrHistoryPeriod();
						break;
					case Alert:
						objOldDataRange = objDevInfo.getDevStatusHistory();
						objLatestDataRange = objLatestDevInfo.getDevStatusHistory();
						break;
					case Supply:
						objOldDataRange = objDevInfo.getSupplyCntrHistoryPeriod();
						objLatestDataRange = objLatestDevInfo.getSupplyCntrHistoryPeriod();
						break;
					default:
						m_objErrorInfo = new ErrorInfo(15493,
								"deleteCounterDataFile : Invalid device counter type");
						return false;
				}

				Date dtStart = objOldDataRange.getStartDate();
				Date dtLatestStart = objLatestDataRange.getStartDate();
				Date dtEnd = objOldDataRange.getEndDate();
				Date dtLatestEnd = objLatestDataRange.getEndDate();
				// 期間が最新の期間と一致しない場合は削除しない
				if (dtStart.compareTo(dtLatestStart) != 0 || dtEnd.compareTo(dtLatestEnd) != 0) {
					return bReturn;
				}

				if (!deleteCounterFile(objDevInfo.getDeviceID(), enCntrType, true, bNoCntrData)) {
					return false;
				}
			}

			// Nulling after release keeps the finally clause from releasing a second time.
			if (objMutex != null) {
				objMutex.releaseLock();
				objMutex = null;
			}
		} catch (MutexException ex) {
			m_objErrorInfo = new ErrorInfo(15494, ex);
			return false;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15495, ex);
			return false;
		} finally {
			if (objMutex != null) {
				try {
					objMutex.releaseLock();
				} catch (Exception ex) {
					m_objErrorInfo = new ErrorInfo(15496, ex);
					DCALogManager.Error("Counter Data IO\tdeleteCounterDataFile mutex release error",
							m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
		return true;
	}

	/*
	 * 機能：デバイスの全てのカウンタデータを削除する
	 * 
	 * 入力：sDeviceID – デバイスID
	 * 
	 * 出力：True – 削除に成功
	 * 
	 * False - 削除に失敗
	 */
	public boolean deleteCntrData(String sDeviceID) {
		DataType<Boolean> bNoCntrData = null;

		try {
			// 入力チェック
			if (sDeviceID == null || sDeviceID.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(15497,
						"deleteCntrData : Invalid device id");
				return false;
			}

			// The flag starts false and is shared across the calls below. Once deleteCounterFile
			// sets it true, the short-circuit skips every remaining counter type. Each failure is
			// only logged, so the method still returns true unless the ID is empty or an exception
			// escapes.
			bNoCntrData = new DataType<Boolean>(false);

			// TCデータファイル削除
			if (!deleteCounterFile(sDeviceID, EnClassification.TotalCounter, true,
					bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete TC Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID, EnClassification.SizeCounter, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete SC Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID, EnClassification.EcoCounter, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete ECO Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID, EnClassification.Supply, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete Supply Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			if (bNoCntrData.getValue() == false && !deleteCounterFile(sDeviceID,
					EnClassification.Alert, true, bNoCntrData)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete DeviceStatusHistory Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			// The DeviceStatus file is removed through deleteCntDataFile, whatever the flag holds.
			if (!deleteCntDataFile(sDeviceID, EnClassification.DeviceStatus)) {
				DCALogManager.Error("Counter Data IO\tdeleteCntrData : deleteCounterFile delete DeviceStatus Info failed",
						m_objErrorInfo.getDetailErrorCode());
			}
			return true;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15498, ex);
			return false;
		}
	}

	/**
	 * 機能：デバイスステータス情報を読み込む
	 *
	 * 入力：sDeviceID – デバイスID
	 * 出力：デバイスステータス情報
	 */
	public DeviceStatus readDSData(String sDeviceID) {
		DeviceStatus objDeviceStatus = null;
		String sDSFilePath = "";
		Mutex objMutex = null;
		Object objFileLock = null;

		try {
			// 入力チェック
			if (sDeviceID == null || sDeviceID.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(15602, "readDSData:  FilePath argument error ");
                return null;
            }

            sDSFilePath = getFilePath(EnClassification.DeviceStatus, sDeviceID);

            if (sDSFilePath == null || sDSFilePath.isEmpty()) {
            	return null;
            }
            
            // メミューテックス保持
			objMutex = new Mutex();
			objFileLock = objMutex.getLock(sDSFilePath);
			// The result object is created before locking so the reader fills it inside the
			// synchronized block.
			objDeviceStatus = new DeviceStatus();
			synchronized(objFileLock){
				// A failed read returns null. A read that succeeds but lacks file info or DS data
				// is replaced by a fresh empty DeviceStatus, so callers see null only on failure.
				if (readDSFileData(sDSFilePath, objDeviceStatus) == false) {
                	return null;
                }
                else if(objDeviceStatus.getFileInfo() == null || objDeviceStatus.getDS() == null){
                    objDeviceStatus = new DeviceStatus();
                }
			}
			
			if (objMutex != null) {
                objMutex.releaseLock();
                objMutex = null;
            }

		} catch (MutexException ex) {
			m_objErrorInfo = new ErrorInfo(11387, ex);
			return null;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15603, ex);
			return null;
		} finally {
			if (objMutex != null) {
				try {
					objMutex.releaseLock();
				} catch (Exception ex) {
					m_objErrorInfo = new ErrorInfo(15514, ex);
					DCALogManager.Error("Counter Data IO\treadDSFileData mutex release error",
						m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				}
			}
		}
		return objDeviceStatus;
	}

	/**
	 * True means the check finished without error, not that the file exists. It is true when the
	 * file is on disk, or when the range lookup either finds the device or reports it absent. It
	 * is false when the path is null, the lookup fails without reporting absence, or an exception
	 * occurs.
	 */
	public boolean IsDevCntrDataExist(String sDevID, EnClassification enCntrType){
		boolean bNoError = true;
		CnterHistRangeInfoIO objRangeInfo = null;
		String sCntrTCPath = null;
		DeviceCnterInfo objLatestDevInfo = null;
		File objFile = null;
		DataType<Boolean> bDevExist = null;

		try
		{
			sCntrTCPath = getFilePath(enCntrType, sDevID);

			if (sCntrTCPath == null)
			{
				bNoError = false;
			}
			else
			{
				objFile = new File(sCntrTCPath);
				if (objFile.exists())
				{
					bNoError = true;
				}
				else
				{
					bDevExist = new DataType<Boolean>();
					objRangeInfo = new CnterHistRangeInfoIO();
					objLatestDevInfo = objRangeInfo.getDeviceInfo(sDevID, bDevExist);
					// Example: no file and getDeviceInfo returns null with bDevExist false gives
					// true. A null result with bDevExist true falls to the last branch, which
					// copies the range reader's error and gives false.
					if(objLatestDevInfo == null && bDevExist != null && bDevExist.getValue().booleanValue()==false)
					{
						bNoError = true;
					}
					else if (objLatestDevInfo != null)
					{
						bNoError = true;
					}
					else
					{
						m_objErrorInfo = objRangeInfo.getErrorInfo();
						bNoError = false;
					}
				}
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15499, ex);
			bNoError = false;
		}
		return bNoError;
	}

	/**
	 * Returns the files in the folder for the given type under the settings data path.
	 * None sets error 15654 and returns null. The default case leaves the base path as
	 * it is, so the settings folder itself is listed.
	 */
	public File[] getCounterFileList(EnClassification enCounterType)
	{
		String sCounterFolderPath = "";
		File objFolder = null;

		try
		{
			sCounterFolderPath = getDCASettingDataPath();
			if (sCounterFolderPath == null || sCounterFolderPath.isEmpty())
			{
				return null;
			}

			switch (enCounterType)
			{
				case TotalCounter:
					sCounterFolderPath += File.separator + "TotalCounterHistory";
					break;
				case SizeCounter:
					sCounterFolderPath += File.separator + "SizeCounterHistory";
					break;
				case EcoCounter:
					sCounterFolderPath += File.separator + "EcoCounterHistory";
					break;
				case Alert:
					sCounterFolderPath += File.separator + "DeviceStatusAlertHistory";
					break;
				case Supply:
					sCounterFolderPath += File.separator + "SupplyHistory";
					break;
				case DeviceStatus:
					sCounterFolderPath += File.separator + "LatestDeviceStatus";
					break;
				case None:
					m_objErrorInfo = new ErrorInfo(15654, "Invalid Funtion Input: Counter Type Not Exists");
					return null;
				default:
					break;
			}

			objFolder = new File(sCounterFolderPath);
			// File.listFiles returns null when the folder does not exist or is not a directory, so
			// null here can mean a missing folder as well as a caught exception.
			return objFolder.listFiles();
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15655, ex);
		}
		return null;
	}


	/*
	 * Loads five kinds of counter and history data from files, each through an initRead method that
	 * follows one pattern: create an empty holder, take a per-path lock object from a new Mutex,
	 * synchronize on it while a read method fills the holder, then release the Mutex. The methods
	 * share the m_objErrorInfo field, which keeps the last failure as a numeric code distinct to each
	 * method and failure path. Callers get a filled holder or null, and on null can look at the error
	 * info. A finally block releases the Mutex on every early return or exception.
	 */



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


	/*
	 * Reads, writes and deletes counter history files and folders, guarding each target path with a
	 * lock object that Mutex hands out for that path string. Each public method follows the same
	 * order: get the lock, synchronize on it, do the file work, then release the lock. Failures never
	 * reach the caller as exceptions. They are recorded in m_objErrorInfo and shown by a null or false
	 * result. Folder paths are the OS-specific settings path plus a subfolder chosen by
	 * classification, and counter files are updated by reading the whole file, changing it and writing
	 * it back.
	 */


	
	// Lookup tables mapping enum ordinals to switch case indices.
	private static volatile int[] m_arrClassificationSwitchTable;
	private static volatile int[] m_arrOSTypeSwitchTable;

	// Each table maps an enum ordinal to its 1-based position in the enum's declaration, which is
	// the case index used by the switches below.
	private static int[] getClassificationSwitchTable()
	{
		if (m_arrClassificationSwitchTable == null)
		{
			int[] arTable = new int[EnClassification.values().length];
			for (EnClassification en : EnClassification.values())
				arTable[en.ordinal()] = en.ordinal() + 1;
			m_arrClassificationSwitchTable = arTable;
		}
		return m_arrClassificationSwitchTable;
	}

	private static int[] getOSTypeSwitchTable()
	{
		if (m_arrOSTypeSwitchTable == null)
		{
			int[] arTable = new int[EnOSType.values().length];
			for (EnOSType en : EnOSType.values())
				arTable[en.ordinal()] = en.ordinal() + 1;
			m_arrOSTypeSwitchTable = arTable;
		}
		return m_arrOSTypeSwitchTable;
	}
	
	
	 /**
	 * Reads the DeviceStatus data. 
	 * @param sFilePath
	 * @return - DeviceStatus Object.
	 *
	 */
	public DeviceStatus initReadDSData(String sFilePath)
	{
		Mutex objMutex = null;
		Object objFileLock = null;
		DeviceStatus objData = null;
		try	
		{
			// Created before the path check so the read can fill it in place; every failure branch
			// nulls it again.
			objData = new DeviceStatus();
			if(sFilePath != null && !sFilePath.isEmpty())
			{
				objMutex = new Mutex();
				objFileLock = objMutex.getLock(sFilePath);
				synchronized (objFileLock)	
				{	
					// readDSFileData fills objData directly, so a false result discards the partly
					// filled object and the caller gets null rather than half-read data.
					if(readDSFileData(sFilePath, objData) == false)
					{
						objData = null;
					}
				}
				// The lock is released early only after a good read; on failure objMutex stays set
				// and the finally block releases it.
				if(objData != null && objMutex != null)
				{
					objMutex.releaseLock();
					objMutex = null;
				}
			}
			else
			{
				m_objErrorInfo = new ErrorInfo(15685, "Invalid file path");	
				objData = null;
			}
		}
		catch(MutexException ex)
		{
			m_objErrorInfo = new ErrorInfo(15686,ex);
			objData = null;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15687,ex);
			objData = null;
		}
		finally
		{
			// Also covers exceptions thrown inside the synchronized block; if releasing throws,
			// the result becomes null even after a successful read.
			if(objMutex != null)
			{
				try 
				{
					objMutex.releaseLock();
					objMutex = null;
				} 
				catch (Exception ex) 
				{
					m_objErrorInfo = new ErrorInfo(15688,ex);
					DCALogManager.Error("Counter Data IO\tinitReadDSData mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					objData = null;
				}
			}
		}
		return objData;
	}
	
	
	 /**
	 * Deletes the file from the specified path
	 * @param sFilePath
	 * @return boolean - flag to denote if file deleted or not.
	 */
	public boolean deleteFile(String sFilePath)
	{
		Mutex objMutex = null;
		Object objFileLock = null;
		File objFile = null;
		boolean bResult = false;
		try
		{
			if(sFilePath != null && !sFilePath.isEmpty())
			{
				objMutex = new Mutex();
				objFileLock = objMutex.getLock(sFilePath);
				synchronized (objFileLock) 
				{
					objFile = new File(sFilePath);
					// A file that does not exist counts as deleted, so deleting the same path
					// twice returns true both times.
					if((objFile != null) && (objFile.exists()))
					{
						if(objFile.delete())
						{
							bResult = true;
						}
						else
						{
							bResult = false;
							m_objErrorInfo = new ErrorInfo(15698,"file delete error. File Path: "+sFilePath);
						}
					}
					else
					{
						bResult = true;
					}
				}
				if(bResult)
				{
					objMutex.releaseLock();
					objMutex = null;
				}
			}
			else
			{
				bResult = false;
				m_objErrorInfo = new ErrorInfo(15689, "Invalid file path");	
			}
		}
		catch(MutexException ex)
		{
			bResult = false;
			m_objErrorInfo = new ErrorInfo(15699,ex);
		}
		catch(Exception ex)
		{
			bResult = false;
			m_objErrorInfo = new ErrorInfo(15700,ex);
		}
		finally
		{
			if(objMutex != null)
			{
				try 
				{
					objMutex.releaseLock();
					objMutex = null;
				} 
				catch (Exception ex) 
				{
					m_objErrorInfo = new ErrorInfo(15701,ex);
					DCALogManager.Error("Counter Data IO\tDELETEFILE mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					bResult = false;
				}
			}
		}
		return bResult;
	}
	
	/**
	 * Deletes the history folder of the given counter type.
	 * A non-empty folder is only deleted when bForceDelete is set.
	 */
	public boolean deleteFolder(EnClassification enCounterType, boolean bForceDelete)
	{
		Mutex objMutex = null;
		Object objFileLock = null;
		File objFile = null;
		boolean bResult = false;
		String sCounterFolderPath = "";
		try
		{
			// Null here means getDCASettingDataPath already stored 15384 or 15387, and the method
			// returns false without touching any folder.
			sCounterFolderPath = getDCASettingDataPath();
			if(sCounterFolderPath != null && !sCounterFolderPath.isEmpty())
			{
				boolean bDelete = false;
				// Case indices come from the EnClassification switch table
				switch(getClassificationSwitchTable()[enCounterType.ordinal()])
				{
					case 1:
					{
						sCounterFolderPath = sCounterFolderPath+File.separator+"TotalCounterHistory";
						
						break;
					}
					case 2:
					{
						sCounterFolderPath = sCounterFolderPath+File.separator+"SizeCounterHistory";
						
						break;
					}
					case 3:
					{
						sCounterFolderPath = sCounterFolderPath+File.separator+"EcoCounterHistory";
						
						break;
					}
					
					case 4:	
					{
						sCounterFolderPath = sCounterFolderPath+File.separator+"DeviceStatusAlertHistory";
						
						break;
					}
				
					case 5:
					{
						sCounterFolderPath = sCounterFolderPath+File.separator+"SupplyHistory";
						
						break;
					}
					
					case 6:
					{
						sCounterFolderPath = sCounterFolderPath+File.separator+"LatestDeviceStatus";
						
						break;
					}
				
					case 9:
					{
						m_objErrorInfo = new ErrorInfo(15894, "Invalid Funtion Input: Counter Type Not Exists");
						sCounterFolderPath = null;
						
						break;
					}
					default:
						break;
				}
				if(sCounterFolderPath != null)
				{
					objMutex = new Mutex();
					// The lock key is the full folder path, so it is separate from the locks taken
					// for individual files inside that folder.
					objFileLock = objMutex.getLock(sCounterFolderPath);
					synchronized (objFileLock) 
					{
						objFile = new File(sCounterFolderPath);
						if(objFile.exists())
						{
							// Without force, the folder is deleted only when listFiles returns
							// null or an empty array. With force, the entries inside are deleted
							// first, because File.delete removes a directory only when it is
							// empty; if an entry cannot be removed, the folder delete ends in 15897.
							if(bForceDelete)
							{
								File[] arChildFiles = objFile.listFiles();
								if(arChildFiles != null)
								{
									for(File objChildFile : arChildFiles)
									{
										objChildFile.delete();
									}
								}
								bDelete = true;
							}
							else
							{
								if(bForceDelete || (objFile.listFiles() != null && objFile.listFiles().length > 0))
								{
									bDelete = false;
									bResult = false;
									m_objErrorInfo = new ErrorInfo(15895,"Folder delete error. File Path: "+sCounterFolderPath);
								}
								else
								{
									bDelete = true;
								}
							}
							if(bDelete)
							{
								if(objFile.delete())
								{
									bResult = true;
								}
								else
								{
									bResult = false;
									m_objErrorInfo = new ErrorInfo(15897,"Folder delete error. File Path: "+sCounterFolderPath);
								}
							}
						}
						else
						{
							// A missing folder counts as success, matching deleteFile.
							bResult = true;
						}
					}
					if(bResult)
					{
						objMutex.releaseLock();
						objMutex = null;
					}
				}
			}
			else
			{
				bResult = false;
			}
		}
		catch(MutexException ex)
		{
			bResult = false;
			m_objErrorInfo = new ErrorInfo(15898,ex);
		}
		catch(Exception ex)
		{
			bResult = false;
			m_objErrorInfo = new ErrorInfo(15899,ex);
		}
		finally
		{
			if(objMutex != null)
			{
				try 
				{
					objMutex.releaseLock();
					objMutex = null;
				} 
				catch (Exception ex) 
				{
					m_objErrorInfo = new ErrorInfo(15900,ex);
					DCALogManager.Error("Counter Data IO\tDELETEFILE mutex release error", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					bResult = false;
				}
			}
		}
		return bResult;
	}// FUNCTION END: deleteFolder
	
	
	/**
	 * Gets the DCA AppData settings path.
	 * @return String - Path of the DCA AppData settings.
	 */
	private String getDCASettingDataPath()
	{

		DCAUtility objUtil = null;
		String sCommEnvPath = "";
		EnOSType enOsType = EnOSType.NOTSUPPORTED;


		try
		{
			objUtil = new DCAUtility();
			// The OS type picks the base: case 1 takes a Windows environment path and case 2 a
			// fixed Linux constant. Both are then passed through getCounterHistFolderPath, which
			// gives the path that deleteFolder appends to.
			enOsType = objUtil.getOSType();

			// Case indices come from the EnOSType switch table
			switch(getOSTypeSwitchTable()[enOsType.ordinal()])
			{
			case 1:
			{
				/* Get common Application Data path for Windows (CSIDL_COMMON_APPDATA) */
				sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
				sCommEnvPath = objUtil.getCounterHistFolderPath(sCommEnvPath);
				return sCommEnvPath;

			}
			case 2:
			{
				/* Get Application Data path for Linux */
				sCommEnvPath = objUtil.getCounterHistFolderPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
				return sCommEnvPath;
			}
			default:
			{
				// Unsupported systems give null with 15384; an exception gives null with 15387,
				// and callers see both the same way.
				m_objErrorInfo = new ErrorInfo(15384,"getDCASettingDataPath : This OS is not supported");
				return null;
			}
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15387,ex);
			return null;
		}
	}

	
	/**
	 * Appends one TC record by reading the whole total counter file, adding the record to its list
	 * and rewriting the file. It takes no lock itself.
	 */
	private boolean writeTCData(TC objTCData, String sTCFilePath) 
	{
		File objFile = null;
		List<TC> lstTC = null;
		TotalCounterFile objTotalCounterFile = null;
		TotalCounter objTotalCounter = null;
		try 
		{
			objTotalCounterFile = new TotalCounterFile();
			// A failed read stops here with nothing written, so a file that could not be read is
			// never overwritten.
			if (readTCFile(sTCFilePath, objTotalCounterFile) == false) 
			{
				return false;
			}
			// If either part is missing, a new file object is built holding a one-entry list. A
			// path with no parent makes getParentFile return null, and the resulting
			// NullPointerException is recorded as 15501.
			if (objTotalCounterFile.getFileInfo() == null || objTotalCounterFile.getTotalCounter() == null) 
			{
				objFile = new File(sTCFilePath);
				objFile.getParentFile().mkdirs();
				objTotalCounterFile = new TotalCounterFile();
				lstTC = new ArrayList<TC>();
				lstTC.add(objTCData);
				objTotalCounter = new TotalCounter();
				objTotalCounter.setTCList(lstTC);
				objTotalCounterFile.setTotalCounter(objTotalCounter);
			} 
			else 
			{
				// Adds to the list object the file already holds, so a file with 3 TC entries is
				// written back with 4. If that list rejects add, the UnsupportedOperationException
				// is recorded as 11303.
				lstTC = objTotalCounterFile.getTotalCounter().getTCList();
				lstTC.add(objTCData);
				objTotalCounterFile.getTotalCounter().setTCList(lstTC);
			}
			
			if (writeTCFileData(sTCFilePath, objTotalCounterFile) == false) 
			{
				return false;
			}
			return true;
		} 
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11310,ex);
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11300,ex);
		} 
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11301,ex);
		} 
		catch (NullPointerException ex) 
		{
			m_objErrorInfo = new ErrorInfo(15501,ex);
		} 
		catch (ClassCastException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11302,ex);
		} 
		catch (UnsupportedOperationException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11303,ex);
		} 
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(15500,ex);
		}
		return false;
	}
	
	
	private boolean deleteCounterFile(String sDeviceID, EnClassification enCnterType, boolean bDelEmptyNode, DataType<Boolean> bNoCntrData)
	{
		
		CnterHistRangeInfoIO objCnterHistRange = null;
		DeviceCnterInfo objDeviceInfo = null;
		
		try {
			
			// Reset first so an early return never leaves an earlier true in the caller's flag.
			bNoCntrData.setValue(false);
			
			if (sDeviceID == null || sDeviceID.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(15747, "deleteCounterFile : Invalid deviceID");
				return false;
			}
			
			// The data file is deleted before the range info, so if that deletion fails the range
			// info stays untouched.
			if(!deleteCntDataFile(sDeviceID, enCnterType))
			{
				return false;
			}
			
			objCnterHistRange = new CnterHistRangeInfoIO();
			// A null result means the range update failed, and its own error info is copied here.
			// Otherwise the result describes what history the device still has.
			objDeviceInfo = objCnterHistRange.deleteDevCntrData(sDeviceID, enCnterType, bDelEmptyNode);
			
			if(objDeviceInfo == null)
			{
				m_objErrorInfo = objCnterHistRange.getErrorInfo();
				return false;
			}
			else
			{
				// The flag is true only when all five history periods are null, meaning no history
				// of any kind remains for this device.
				if (objDeviceInfo.getTotalCntrHistPeriod() == null && objDeviceInfo.getSizeCntrHistPeriod() == null &&
					objDeviceInfo.getSupplyCntrHistoryPeriod() == null && objDeviceInfo.getEcoCntrHistoryPeriod() == null &&
					objDeviceInfo.getDevStatusHistory()==null)
				{
					bNoCntrData.setValue(true);
				}				
			}
			
		} catch (Exception ex) {
			
			m_objErrorInfo = new ErrorInfo(15748, ex);
			return false;
		}
		
		return true;
	}


	/*
	 * Reads and writes counter and history records kept as XML files, using JAXB to turn each file
	 * into an object of the matching type and back. Each reader checks its arguments and treats a
	 * missing file as a successful empty read by passing null to the target's copyFrom. Otherwise it
	 * unmarshals the file and copies the result into the caller's object, so the caller keeps its own
	 * instance. The writer marshals a TotalCounterFile to formatted UTF-8 XML, replacing the file's
	 * contents. Every method reports failure by returning false and storing an ErrorInfo in the shared
	 * m_objErrorInfo; nothing clears that field on success, so it is only meaningful right after a
	 * false return.
	 */

	
	/**
	 * Fills the caller's object rather than returning a new one, and returns true both when the
	 * file was read and when it does not exist.
	 */
	private boolean readTCFile(String sTCFilePath, TotalCounterFile objTotalCounterFile)
    {
		TotalCounterFile temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile =null;
        try
        {   
            // Only readTCFile and readSCFile reject a null or empty path up front. Here a null or
            // empty path returns false with 15502 before the file system is touched.
            if(sTCFilePath == null || sTCFilePath.isEmpty())
            {
            	m_objErrorInfo = new ErrorInfo(15502,"readTCFile: TCFilepath error ");
                return false;
            }
            if(objTotalCounterFile ==null)
            {
            	m_objErrorInfo = new ErrorInfo(15503,"readTCFile:  TotalCounterFile object argument error "); 
                return false;
            }
            objFile = new File(sTCFilePath);
            // A missing file is not an error. The target receives null through copyFrom and the
            // call returns true, so a first run before any file exists still succeeds.
            if(!objFile.exists())
            {
                temp = null;
                objTotalCounterFile.copyFrom(null);
                return true;
            }
            // A new JAXBContext is built on every call, bound only to TotalCounterFile, so the
            // file's root element must map to that class.
            jaxbcontext = JAXBContext.newInstance(TotalCounterFile.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            // The unmarshal result is cast. A file whose root maps to another type throws
            // ClassCastException, which only the final Exception catch handles (15412).
            temp = (TotalCounterFile) objUnmarshaller.unmarshal(new File(sTCFilePath));
            if(temp == null)
            {
                m_objErrorInfo = new ErrorInfo(15504,"Unmarshal object is Null");  
            	return false; 
            }
            objTotalCounterFile.copyFrom(temp);
            return true;  
        }
        catch (SecurityException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11205, ex);
        } 
        catch (UnmarshalException ex)
        {
            m_objErrorInfo = new ErrorInfo(11206, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11207, ex);
        }
        catch (JAXBException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11208, ex);
        } 
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15412,ex);
        }
        // Reached only after one of the catches above has stored its error code.
        return false;
    }//end of readTCFile()

    
    
    /**
     * Same flow as readTCFile, but for SizeCounterFile, with its own error codes (15520, 15521,
     * 15507 and 11212 to 11215, 15416).
     */
    private boolean readSCFile(String sSCFilePath, SizeCounterFile objSizeCounterFile) 
    {
    	SizeCounterFile temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try 
        {   
            if(sSCFilePath == null || sSCFilePath.isEmpty())
            {
            	m_objErrorInfo = new ErrorInfo(15520,"readSCFile: SCFilepath error ");
                return false;	
            }
            if(objSizeCounterFile == null)
            {
            	m_objErrorInfo = new ErrorInfo(15521,"readSCFile:  EcoCounterFile object argument error ");
                return false;	
            }
            objFile = new File(sSCFilePath);
            if(!objFile.exists())
            {
                temp = null;
                objSizeCounterFile.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(SizeCounterFile.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            // As in readTCFile, a root element that does not map to SizeCounterFile fails the cast
            // and ends in the final catch with 15416.
            temp = (SizeCounterFile) objUnmarshaller.unmarshal(new File(sSCFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15507,"Unmarshalled Object is null");
            	return false;   
            }
            objSizeCounterFile.copyFrom(temp);
            return true;
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11212, ex);
        } 
        catch (UnmarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11213, ex);
        } 
        catch (IllegalArgumentException ex) {
        	m_objErrorInfo = new ErrorInfo(11214, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11215, ex);
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15416,ex);
        }
        return false;
    }//end of readSCFile()
  

    /**
     * Unlike readTCFile, there is no path check. A null path makes new File throw
     * NullPointerException, which ends in the final catch as 15430. An empty path gives a File
     * whose exists() is false, so the call returns true after copyFrom(null).
     */
    private boolean readSupplyFile(String sSupplyInfoFilePath, SupplyInformation objSupplyInformation)
    {
    	SupplyInformation temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try
        {
            if(objSupplyInformation == null)
            {
            	m_objErrorInfo = new ErrorInfo(15517, "readSupplyFile:  SupplyInformation object argument error ");
            	return false;
            }
            objFile = new File(sSupplyInfoFilePath);
            // A missing supply file counts as success, exactly as in the counter readers.
            if(!objFile.exists())
            {
                temp = null;
                objSupplyInformation.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(SupplyInformation.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            temp = (SupplyInformation) objUnmarshaller.unmarshal(new File(sSupplyInfoFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15516,"Unmarshalled Object is null");    
            	return false;	
            }
            objSupplyInformation.copyFrom(temp);
            return true;
        }
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11239, ex);
        } 
        catch (UnmarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11240, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11241, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11242, ex);
        } 
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15430,ex);
        }
        return false;
    }//end of readSupplyFile() 

    /**
     * Same pattern for EcoCounterFile. A null path again reaches new File unchecked and is
     * reported through the generic catch as 15428.
     */
    private boolean readECFile(String sECFilePath, EcoCounterFile objEcoCounterFile)
    {
    	EcoCounterFile temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try 
        {
            if(objEcoCounterFile == null)
            {
            	m_objErrorInfo = new ErrorInfo(15519,"readECFile:  EcoCounterFile object argument error "); 
                return false;
            }
            objFile =new File(sECFilePath);
            // An absent file hands null to copyFrom and returns true.
            if(!objFile.exists())
            {
                temp = null;
                objEcoCounterFile.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(EcoCounterFile.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            temp = (EcoCounterFile) objUnmarshaller.unmarshal(new File(sECFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15512,"Unmarshalled Object is null");	  
            	return false;	
            }
            objEcoCounterFile.copyFrom(temp);
            return true;
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11235, ex);
        } 
        catch (UnmarshalException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11236, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11237, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11238, ex);
        } 
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15428,ex);
        }
        return false;
    }//end of readECFile()

    /**
     * Same pattern for DeviceStatusAlertHistory. It also has an explicit NullPointerException
     * catch, so a null path or a null-related failure in copyFrom reports 15420 instead of the
     * generic 15421.
     */
    private boolean readDSHistoryFile(String sDSHistoryFilePath, DeviceStatusAlertHistory objDeviceStatusAlertHistory) 
    {
    	DeviceStatusAlertHistory temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try 
        {	
        	if(objDeviceStatusAlertHistory == null)
            {
            	m_objErrorInfo = new ErrorInfo(15515, "readDSHistoryFile:  DeviceStatusAlertHistory object argument error ");
            	return false;
            }
	        objFile = new File(sDSHistoryFilePath);
	        if(!objFile.exists())
	        {
	            temp = null;
	            objDeviceStatusAlertHistory.copyFrom(null);
	            return true;
	        }
	        jaxbcontext = JAXBContext.newInstance(DeviceStatusAlertHistory.class);
	        objUnmarshaller = jaxbcontext.createUnmarshaller();
	        temp =(DeviceStatusAlertHistory) objUnmarshaller.unmarshal(new File(sDSHistoryFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15518,"Unmarshalled Object is null");    
            	return false;	
            }
	        objDeviceStatusAlertHistory.copyFrom(temp);
	        return true;
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11223, ex);
        } 
        catch(NullPointerException ex)
        {
        	m_objErrorInfo = new ErrorInfo(15420,ex);
        }
        catch (UnmarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11224, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11225, ex);
        } 
        catch (JAXBException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11226, ex);
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15421,ex);
        }
        return false;
    }//end of readDSHistoryFile()


 
    /**
     * Overwrites the file at sTCFilePath with objTotalCounterFile as indented UTF-8 XML; returns
     * false with an error code on any failure.
     */
    private boolean writeTCFileData(String sTCFilePath, TotalCounterFile objTotalCounterFile) 
    {
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        OutputStreamWriter outStream = null;
        try 
        {   
            if(objTotalCounterFile ==null)
            {
            	m_objErrorInfo = new ErrorInfo(15409,"Invalid Funtion Argument");
            	return false;
            }
            // Opening with append false truncates the file at once, before the JAXB context is
            // built. A failure after this line therefore leaves the file empty or partly written.
            // A null path throws NullPointerException here, and the final catch records 15410.
            outStream = new OutputStreamWriter(new FileOutputStream(sTCFilePath,false),"UTF-8");
            jaxbcontext = JAXBContext.newInstance(TotalCounterFile.class);
            objMarshaller = jaxbcontext.createMarshaller();
            // Turns on indented output so the XML file has line breaks and indentation.
            objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            objMarshaller.marshal(objTotalCounterFile,outStream);
            // Closing flushes the writer's buffered characters to the file. If close throws
            // IOException, the method returns false with 11370 even though marshal completed.
            // Setting the stream to null afterwards stops the finally block from closing it a
            // second time.
            outStream.close();
            outStream = null;
            return true;
        } 
        catch (UnsupportedEncodingException ex) 
        {	
        	m_objErrorInfo = new ErrorInfo(11430, ex);
        } 
        catch (FileNotFoundException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11431, ex);
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11222, ex);
        } 
        catch (ClosedChannelException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11227, ex);
        }
        catch (NonWritableChannelException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11231, ex);
        }
        catch (IOException ex) 
        {
    		m_objErrorInfo = new ErrorInfo(11370, ex);
        }
        catch (PropertyException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11304, ex);
        }
        catch (MarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11201, ex);
        }
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11202, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11203, ex);
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15410,ex);
        }
        finally {
            // Closes the stream only when a failure skipped the normal close. A close failure here
            // is only logged as a warning, so the error code already stored is kept.
            try 
            {
                if(outStream!=null)
                {
                    outStream.close();
                    outStream=null;
                }
            } 
            catch (IOException ex)
            {
                DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeTCFileData() : Failed to Close " + sTCFilePath + " file properly.");
            }
        }
        // Reached only after a catch has run, so m_objErrorInfo always holds this call's error
        // when false is returned.
        return false;
    }//end of writeTCFileData()


	/*
	 * Writes counter-history objects to XML files by marshalling them with JAXB into UTF-8 writers
	 * that overwrite the target path. Both writers follow the same pattern: reject a null object,
	 * marshal it with indented output, close the stream explicitly, and map each failure type to its
	 * own numeric code in the shared m_objErrorInfo before returning false. A finally block closes any
	 * stream an exception left open, and only logs a warning if that close fails.
	 */


	
	/**
	 * Returns true only when the whole marshal-and-close sequence succeeds, including the explicit
	 * close that flushes the writer.
	 */
	private boolean writeSCFileData(String sSCFilePath, SizeCounterFile objSizeCounterFile) {
	
		JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        OutputStreamWriter outStream = null;
        try {
        	if ( objSizeCounterFile == null ) {
        		m_objErrorInfo = new ErrorInfo(15413 ,"Invalid Funtion Argument");
        		return false;
            }//End of if condition
            
            // The file is opened in overwrite mode before the JAXB context is built, so a later
            // marshalling failure leaves the target already emptied or partly written; a null path
            // makes FileOutputStream throw NullPointerException, which lands in the final
            // Exception catch as 15414.
            outStream = new OutputStreamWriter(new FileOutputStream(sSCFilePath, false), "UTF-8");
            jaxbcontext = JAXBContext.newInstance(SizeCounterFile.class);
            objMarshaller = jaxbcontext.createMarshaller();
            objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            objMarshaller.marshal(objSizeCounterFile, outStream);
            
            // Closing inside the try sends a flush or close error to the IOException catch, so it
            // counts as a failed write; nulling the reference tells the finally block there is
            // nothing left to close.
            outStream.close();
            outStream = null;
        }
        catch(UnsupportedEncodingException usee) {
			m_objErrorInfo = new ErrorInfo(11432, usee);
			return false;
		}
		catch(FileNotFoundException e){
			m_objErrorInfo = new ErrorInfo(11433, e);
			return false;
		}
		catch (SecurityException sex){
			m_objErrorInfo = new ErrorInfo(11434, sex);	
			return false;
		}	
		catch(java.nio.channels.ClosedChannelException cce){
			m_objErrorInfo = new ErrorInfo(11399, cce);
			return false;
		}
		catch(java.nio.channels.NonWritableChannelException nwce){
			m_objErrorInfo = new ErrorInfo(11400, nwce);
			return false;
		}
		catch(IOException ioex){
			m_objErrorInfo = new ErrorInfo(11369, ioex);
			return false;
		}	    		
        catch(PropertyException pex) {
			m_objErrorInfo = new ErrorInfo(11309, pex);
			return false;
		}
        catch(MarshalException mex) {
			m_objErrorInfo = new ErrorInfo(11209, mex);
			return false;
		}
        catch(IllegalArgumentException iaex){
	      	m_objErrorInfo = new ErrorInfo(11210, iaex);
	      	return false;
		}
	    catch(JAXBException jbex) {
			m_objErrorInfo = new ErrorInfo(11211, jbex);
			return false;
		}
	    catch(Exception e){
	      	m_objErrorInfo = new ErrorInfo(15414, e);
	      	return false;
		}
	    finally {
        	// Also runs after each catch's return; a close failure here is only logged, so the
        	// code already stored by the catch is kept.
        	try {
        		if ( outStream != null ) {
	                outStream.close();
	                outStream = null;
        		}//End of if condition
            }//End of try block
            catch(IOException ioex) {
               DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeSCFileData() : Failed to Close " + sSCFilePath + " file properly.");
            }//End of catch block
        }//End of finally
	    return true;
	}
	
	/**
	 * Mirrors writeSCFileData for SupplyInformation, using its own set of error codes.
	 */
	private boolean writeSupplyFileData(String sSupplyInfoFilePath, SupplyInformation objSupplyInformation) {
		JAXBContext jaxbcontext = null;
		Marshaller objMarshaller = null;
	    OutputStreamWriter outStream = null;
	    
	    try {
	        if ( objSupplyInformation == null ) {
	        	m_objErrorInfo = new ErrorInfo(15425 ,"Invalid Funtion Argument");
	        	return false;
	        }//End of if condition
              
	        outStream = new OutputStreamWriter(new FileOutputStream(sSupplyInfoFilePath, false), "UTF-8");
	        jaxbcontext = JAXBContext.newInstance(SupplyInformation.class);
	        objMarshaller = jaxbcontext.createMarshaller();
	        objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
	        objMarshaller.marshal(objSupplyInformation, outStream);
              
	        outStream.close();
	        outStream = null;
	    }
	    catch(UnsupportedEncodingException usee) {
	        m_objErrorInfo = new ErrorInfo(11435, usee);
	        return false;
	    }
	    catch(FileNotFoundException e){
	        m_objErrorInfo = new ErrorInfo(11436, e);
	        return false;
	    }
	    catch (SecurityException sex){
	        m_objErrorInfo = new ErrorInfo(11408, sex);
	        return false;
	    }
	    catch(java.nio.channels.NonWritableChannelException nwce){
	        m_objErrorInfo = new ErrorInfo(11409, nwce);
	        return false;
	    }
	    catch(java.nio.channels.ClosedChannelException cce){
	        m_objErrorInfo = new ErrorInfo(11410, cce);
	        return false;
	    }
	    catch(IOException ioex){
	        m_objErrorInfo = new ErrorInfo(11367, ioex);
	        return false;
	    }		             
	    catch(PropertyException pex) {
	        m_objErrorInfo = new ErrorInfo(11317, pex);
	        return false;
	    }
	    catch(MarshalException mex) {
	        m_objErrorInfo = new ErrorInfo(11232, mex);
	        return false;
	    }
	    catch(IllegalArgumentException iaex){
	        m_objErrorInfo = new ErrorInfo(11233, iaex);
	        return false;
	    }
	    catch(JAXBException jbex) {
	        m_objErrorInfo = new ErrorInfo(11234, jbex);
	        return false;
	    }
	    catch(Exception e){
	        m_objErrorInfo = new ErrorInfo(15426, e);
	        return false;
	    }
	    finally {
	        try {
	            if ( outStream != null ) {
	                outStream.close();
	                outStream = null;
	            }//End of if condition
	        }//End of try block
	        catch(IOException ioex) {
	            DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeSupplyFileData() : Failed to Close " + sSupplyInfoFilePath + " file properly.");
	        }//End of catch block
	    }//End of finally
	    return true;
	}


	/*
	 * Keeps counter history files as XML. writeSCData and writeECData pass a fresh container to
	 * readSCFile or readECFile, add one new record to what comes back (or start a new list), and hand
	 * the whole container to a writer that marshals it with JAXB in UTF-8 and replaces the file.
	 * writeDSHistoryFileData writes a device status alert history the same way. No method throws: each
	 * failure stores a numeric code in the shared m_objErrorInfo and returns false. Callers must check
	 * the boolean before reading that field, because a success never clears it.
	 */


	/**
	 * Writes the eco counter file data from list to file using JAXB.<br>
	 *
	 * @param sECFilePath
	 * Eco counter file path
	 * @param objEcoCounterFile
	 * Instance of EcoCounterFile which contains list of Eco Counter
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.EcoCounterFile
	 * @see kmbt.DCA.File.CounterHistory.EcoCounter
	 * @see jakarta.xml.bind.JAXBContext
	 * @see jakarta.xml.bind.Marshaller
	 */
	private boolean writeECFileData(String sECFilePath, EcoCounterFile objEcoCounterFile) 
	{
		// The locals start as null so the finally block can tell whether the writer was ever
		// opened.
		JAXBContext jaxbContext = null;
		Marshaller objMarshaller = null;
		OutputStreamWriter outStream = null;

		try 
		{
			// The null check comes before the file is opened, so a null container leaves the
			// existing file untouched and records code 15423.
			if(null == objEcoCounterFile)
			{
				m_objErrorInfo = new ErrorInfo(15423, "Invalid Funtion Argument");
				return false;
			}
			// Passing false truncates the file as soon as it opens, so the old contents are gone
			// even if marshalling fails after this point.
			outStream = new OutputStreamWriter(new FileOutputStream(sECFilePath, false), "UTF-8");
			jaxbContext = JAXBContext.newInstance(EcoCounterFile.class);
			objMarshaller = jaxbContext.createMarshaller();
			// Formatted output writes indented, line-broken XML instead of one long line.
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			objMarshaller.marshal(objEcoCounterFile, outStream);
			// Closing here flushes the writer, so a write error still reaches the IOException
			// handler and gives false instead of true; clearing the reference stops the finally
			// block from closing it again.
			outStream.close();
			outStream = null;
			return true;
		}
		catch (UnsupportedEncodingException ex) 
		{
			// The subclasses of IOException (this one, FileNotFoundException,
			// ClosedChannelException) and of JAXBException (PropertyException, MarshalException)
			// must be caught before their parents, or Java rejects the later catch as unreachable.
			m_objErrorInfo = new ErrorInfo(11437, ex);
		}
		catch (FileNotFoundException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11438, ex);
		}
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11200, ex);
		}
		catch (NonWritableChannelException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11204, ex);
		}
		catch (ClosedChannelException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11407, ex);
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11368, ex);
		}
		catch (PropertyException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11323, ex);
		}
		catch (MarshalException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11228, ex);
		}
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11229, ex);
		}
		catch (JAXBException ex) 
		{
			// Catches the remaining JAXB failures, such as those from JAXBContext.newInstance or
			// createMarshaller.
			m_objErrorInfo = new ErrorInfo(11230, ex);
		}
		catch (Exception ex) 
		{
			// Also catches a NullPointerException from a null path in the FileOutputStream
			// constructor, recorded as 15403.
			m_objErrorInfo = new ErrorInfo(15403, ex);
		}
		finally
		{
			try
			{
				// The reference is non-null only when an exception left the try block after the
				// writer was opened.
				if(null != outStream)
				{
					outStream.close();
					outStream = null;
				}
			}
			catch(IOException ex)
			{
				// A failed close is only logged, because the error code from the catch that ran is
				// already stored.
				DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeECFileData() : Failed to Close " + sECFilePath + " file properly.");
			}
		}
		// Reached only after one of the catch blocks has run.
		return false;
	}

	/**
	 * Writes the device status alert history file data from list to file using JAXB.<br>
	 *
	 * @param sDSHistoryFilePath
	 * Device status alert history file path
	 * @param objDeviceStatusAlertHistory
	 * Instance of DeviceStatusAlertHistory which contains list of DS Alert History data
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.DeviceStatusAlertHistory
	 * @see kmbt.DCA.File.CounterHistory.DSAlertHistory
	 * @see jakarta.xml.bind.JAXBContext
	 * @see jakarta.xml.bind.Marshaller
	 */
	private boolean writeDSHistoryFileData(String sDSHistoryFilePath, DeviceStatusAlertHistory objDeviceStatusAlertHistory) 
	{
		JAXBContext jaxbContext = null;
		Marshaller objMarshaller = null;
		OutputStreamWriter outStream = null;

		try 
		{
			// Works like writeECFileData, with a different set of error codes, starting with 15422
			// for a null history.
			if(null == objDeviceStatusAlertHistory)
			{
				m_objErrorInfo = new ErrorInfo(15422, "Invalid Funtion Argument");
				return false;
			}
			// Truncates the target at once, as in writeECFileData.
			outStream = new OutputStreamWriter(new FileOutputStream(sDSHistoryFilePath, false), "UTF-8");
			jaxbContext = JAXBContext.newInstance(DeviceStatusAlertHistory.class);
			objMarshaller = jaxbContext.createMarshaller();
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			objMarshaller.marshal(objDeviceStatusAlertHistory, outStream);
			// Closing before returning true lets a flush failure give false.
			outStream.close();
			outStream = null;
			return true;
		}
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo(11439, ex);
		}
		catch (FileNotFoundException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11440, ex);
		}
		catch (SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(11419, ex);
		}
		catch (NonWritableChannelException ex)
		{
			m_objErrorInfo = new ErrorInfo(11420, ex);
		}
		catch (ClosedChannelException ex)
		{
			m_objErrorInfo = new ErrorInfo(11421, ex);
		}
		catch (IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(11365, ex);
		}
		catch (PropertyException ex)
		{
			m_objErrorInfo = new ErrorInfo(11324, ex);
		}
		catch (MarshalException ex)
		{
			m_objErrorInfo = new ErrorInfo(11219, ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(11220, ex);
		}
		catch (JAXBException ex)
		{
			m_objErrorInfo = new ErrorInfo(11221, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15419, ex);
		}
		finally
		{
			try
			{
				// Non-null only when an exception escaped after the writer was opened.
				if(null != outStream)
				{
					outStream.close();
					outStream = null;
				}
			}
			catch(IOException ex)
			{
				DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeDSHistoryFileData() : Failed to Close " + sDSHistoryFilePath + " file properly.");
			}
		}
		// Reached only after one of the catch blocks has run.
		return false;
	}

	/**
	 * Writes size counter data to list and then to file.
	 * Appends the Size Counter data to the list read from the file, or starts a new list.
	 *
	 * @param objSCData
	 * Instance of SC which contains Size Counter data
	 * @param sSCFilePath
	 * Size Counter file path
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.SC
	 * @see kmbt.DCA.File.CounterHistory.SizeCounterFile
	 */
	private boolean writeSCData(SC objSCData, String sSCFilePath) 
	{
		File objFile = null;
		List<SC> lstSC = null;
		SizeCounterFile objSizeCounterFile = null;
		SizeCounter objSizeCounter = null;
		try
		{
			// readSCFile fills this fresh container. If it returns false, the method stops without
			// writing anything.
			objSizeCounterFile = new SizeCounterFile();
			if (!readSCFile(sSCFilePath, objSizeCounterFile)) 
			{
				return false;
			}

			// A file lacking either its file info or its size counter section is treated as
			// unusable and started afresh with the one new record. SizeCounterFile sets a default
			// file info when it is built, so a file holding SC records but no file info element
			// keeps them; a file that does not exist yet has no size counter section.
			if (null == objSizeCounterFile.getFileInfo() || null == objSizeCounterFile.getSizeCounter() )
			{
				objFile = new File(sSCFilePath);
				// getParentFile returns null for a bare file name, which raises a
				// NullPointerException caught as 15505. The result of mkdirs is ignored, so a
				// directory that can't be created shows up only when the file is opened for
				// writing.
				objFile.getParentFile().mkdirs();
				objSizeCounterFile = new SizeCounterFile();
				lstSC = new ArrayList<SC>();
				lstSC.add(objSCData);
				objSizeCounter = new SizeCounter();
				objSizeCounter.setSCList(lstSC);
				objSizeCounterFile.setSizeCounter(objSizeCounter);
			}
			else
			{
				// Adds to the list that was read, in place. A file with 3 records goes out with 4,
				// the new one last. If the list is fixed-size, the add fails and code 11308 is
				// recorded.
				lstSC = objSizeCounterFile.getSizeCounter().getSCList();
				lstSC.add(objSCData);
				objSizeCounterFile.getSizeCounter().setSCList(lstSC);
			}
			// The whole container is written again, not just the new record.
			if (!writeSCFileData(sSCFilePath, objSizeCounterFile)) 
			{
				return false;
			}
			return true;
		}
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11311, ex);
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11305, ex);
		}
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11306, ex);
		}
		catch (NullPointerException ex) 
		{
			// Also covers a container whose size counter holds no list, since the add would fail
			// on null.
			m_objErrorInfo = new ErrorInfo(15505, ex);
		}
		catch (ClassCastException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11307, ex);
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(11308, ex);
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(15506, ex);
		}
		return false;
	}
	/**
	 * Writes eco counter data to list and then to file.
	 * Appends the Eco Counter data to the list read from the file, or starts a new list.
	 *
	 * @param objECData
	 * Instance of EC which contains Eco Counter data
	 * @param sECFilePath
	 * Eco Counter file path
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.EC
	 * @see kmbt.DCA.File.CounterHistory.EcoCounterFile
	 */
	private boolean writeECData(EC objECData, String sECFilePath) 
	{
		File objFile = null;
		List<EC> lstEC = null;
		EcoCounterFile objEcoCounterFile = null;
		EcoCounter objEcoCounter = null;
		try
		{
			// Mirrors writeSCData for eco counters; readECFile fills this fresh container, and a
			// false result stops the method without writing.
			objEcoCounterFile = new EcoCounterFile();
			if (!readECFile(sECFilePath, objEcoCounterFile)) 
			{
				return false;
			}

			if (null == objEcoCounterFile.getFileInfo() || null == objEcoCounterFile.getEcoCounter() )
			{
				objFile = new File(sECFilePath);
				// A path with no parent directory leads to a NullPointerException, recorded as
				// 15510.
				objFile.getParentFile().mkdirs();
				objEcoCounterFile = new EcoCounterFile();
				lstEC = new ArrayList<EC>();
				lstEC.add(objECData);
				objEcoCounter = new EcoCounter();
				objEcoCounter.setECList(lstEC);
				objEcoCounterFile.setEcoCounter(objEcoCounter);
			}
			else
			{
				// Adds to the list that was read, in place; a fixed-size list gives code 11322.
				lstEC = objEcoCounterFile.getEcoCounter().getECList();
				lstEC.add(objECData);
				objEcoCounterFile.getEcoCounter().setECList(lstEC);
			}
			// On failure, writeECFileData has already stored its own code in m_objErrorInfo, and
			// that code is left unchanged here.
			if (!writeECFileData(sECFilePath, objEcoCounterFile)) 
			{
				return false;
			}
			return true;
		}
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11318, ex);
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11319, ex);
		}
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11320, ex);
		}
		catch (NullPointerException ex) 
		{
			m_objErrorInfo = new ErrorInfo(15510, ex);
		}
		catch (ClassCastException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11321, ex);
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(11322, ex);
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(15511, ex);
		}
		return false;
	}


	/*
	 * Reads and writes per-device XML files for supply history, device status history and the latest
	 * device status. The two history writers read the existing document, append one new record, and
	 * write the whole document back. If no usable document exists, they start a new one holding only
	 * that record. No method throws: each catches its failures, stores a numbered ErrorInfo in
	 * m_objErrorInfo, and returns false, or null for getFilePath. getFilePath maps a classification
	 * and device ID to a file under the data path from getDCASettingDataPath, and deleteCntDataFile
	 * uses that path to remove a device's file.
	 */


    
    /**
     * Writes Supply data in supply xml file.
     * @param objSupplyData  - Object of class supply to be written in XML file.
     * @param sSupplyInfoFilePath - Path of the supply information file.
     * @return true if supply data file successfully updated otherwise false.
     */
    private boolean writeSupplyData(Supply objSupplyData, String sSupplyInfoFilePath)
    {            
        
        File objFile = null;       
        List<Supply> lstSupply = null;
        SupplyInformation objSupplyInformation = null;
        SupplyCounter objSupplyCounter = null;
        
        try
        {            
            
            // A fresh object is handed to readSupplyFile, and its getters are checked afterwards.
            // Nothing from an earlier call carries over into this write.
            objSupplyInformation = new SupplyInformation();
            
            // Returning here, before any write, means this method leaves the supply file as it was
            // when the read step fails.
            if (false == readSupplyFile(sSupplyInfoFilePath, objSupplyInformation))
            {                                
               return false;
            }
            // A missing FileInfo or SupplyCounter is treated as no usable history. A new document
            // is built whose list holds only objSupplyData, and the object that was read is
            // discarded.
            if (null == objSupplyInformation.getFileInfo() || null == objSupplyInformation.getSupplyCounter() )
            {
                objFile = new File(sSupplyInfoFilePath);
                // Parent directories are created so the later write can open the file. The boolean
                // result of mkdirs is ignored, so directories that already exist do not count as a
                // failure. A path with no parent makes getParentFile return null, and the
                // resulting NullPointerException is caught below as 15509.
                objFile.getParentFile().mkdirs();
                objSupplyInformation = new SupplyInformation();
                
                lstSupply = new ArrayList<Supply>();

                lstSupply.add(objSupplyData);

                objSupplyCounter = new SupplyCounter();               
                
                objSupplyCounter.setSupplyList(lstSupply);
                objSupplyInformation.setSupplyCounter(objSupplyCounter);
            }
            else
            {
                // The loaded list is appended to in place, so a history of 3 entries is written
                // back with 4. The new entry is not checked for null before it is added.
                lstSupply = objSupplyInformation.getSupplyCounter().getSupplyList();
                lstSupply.add(objSupplyData);
                objSupplyInformation.getSupplyCounter().setSupplyList(lstSupply);
            }
            // The whole document, old entries plus the new one, is handed to writeSupplyFileData
            // for the rewrite. A false result there becomes this method's false.
            if(false == writeSupplyFileData(sSupplyInfoFilePath, objSupplyInformation))
            {                
                return false;
            }
            return true;
            
         } catch(SecurityException ex) {           
            // Each exception type maps to its own error code. The order matters only for the final
            // catch of Exception, which must stay last because it would otherwise absorb the more
            // specific types.
            m_objErrorInfo = new ErrorInfo(11312, ex);            
        } catch(IOException ex) {            
            m_objErrorInfo = new ErrorInfo(11313, ex);            
        } catch(java.lang.IllegalArgumentException ex) {           
            m_objErrorInfo = new ErrorInfo(11314, ex);            
        } catch(NullPointerException ex) {           
            m_objErrorInfo = new ErrorInfo(15509, ex);            
        } catch(java.lang.ClassCastException ex) {
            
            m_objErrorInfo = new ErrorInfo(11315, ex);            
        } catch(java.lang.UnsupportedOperationException ex) {
            
            m_objErrorInfo = new ErrorInfo(11316, ex);            
        } catch(Exception ex) {
            m_objErrorInfo = new ErrorInfo(15508, ex);            
        }        
        
        
        // Reached only through one of the catch blocks above, after m_objErrorInfo has been set.
        return false;
    }
    
    /*
     * Function to write Device Status Data in the file.
     *  for device status we are not going to maintain history
     *  @param objDSData  - Object of class DS to be written in XML file.
     *  @return true if new DS data file successfully updated otherwise false.
     *    
     */
	private boolean writeDSFileData(DS objDSData, String sDSFilePath)
	{
		
	    JAXBContext jaxbcontext = null;
	    Marshaller objMarshaller = null;
		File objFile = null ;
		DeviceStatus objDeviceStatus = null;
		OutputStreamWriter outStream = null;
		
		try
		{
		    // A null argument is rejected before any directory or file is touched. This branch
		    // records its error with a message instead of an exception.
		    if(null == objDSData)
		    {
		        m_objErrorInfo = new ErrorInfo(15417, "Invalid Funtion Argument");          
               
               return false;
		    }
		    
			objFile = new File(sDSFilePath);
			
			// Directories are created only when the file itself is missing. An existing file
			// already implies that its parent directory exists.
			if(objFile.exists() == false)
				objFile.getParentFile().mkdirs();	
			
			objDeviceStatus = new DeviceStatus();
			
			objDeviceStatus.setDS(objDSData);
			
			// A new JAXBContext is built on every call for DeviceStatus as the root type, and the
			// DS is wrapped in it before marshalling.
			jaxbcontext = JAXBContext.newInstance(DeviceStatus.class);
			objMarshaller = jaxbcontext.createMarshaller();
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);			
			
			// The false append flag truncates the file, so each call replaces the previous status
			// rather than adding to it. The explicit UTF-8 writer fixes the encoding of the output
			// file.
			outStream = new OutputStreamWriter(new FileOutputStream(sDSFilePath, false), "UTF-8");			
			
			objMarshaller.marshal(objDeviceStatus, outStream);
			
			// The stream is closed on success and then set to null, so the finally block does not
			// close it a second time.
			outStream.close();
			
			outStream = null;			
			
		}
		catch (UnsupportedEncodingException ex) {			
            // UnsupportedEncodingException and FileNotFoundException must precede IOException, and
            // PropertyException and MarshalException must precede JAXBException, because a catch
            // for a superclass placed earlier would make these subclass catches unreachable.
            m_objErrorInfo = new ErrorInfo(11441, ex);            
            
            return false;
        } catch (FileNotFoundException ex) {            
            m_objErrorInfo = new ErrorInfo(11442, ex);            
            
            return false;
        } catch (SecurityException ex) {           
            m_objErrorInfo = new ErrorInfo(11411, ex);            
            
            return false;
        } catch(IOException ex) {            
            m_objErrorInfo = new ErrorInfo(11366, ex);            
            
            return false;
        } catch(PropertyException ex) {            
            m_objErrorInfo = new ErrorInfo(11330, ex);            
            
            return false;
        } catch (MarshalException ex) {            
            m_objErrorInfo = new ErrorInfo(11216, ex);            
            
            return false;
        } catch (IllegalArgumentException ex) {            
            m_objErrorInfo = new ErrorInfo(11217, ex);            
            
            return false;
        } catch (JAXBException ex) {            
            m_objErrorInfo = new ErrorInfo(11218, ex);            
            
            return false;
        } catch(Exception ex) {            
            m_objErrorInfo = new ErrorInfo(15418, ex);            
            
            return false;
        }		
		finally
		{			
		    // Closes the stream only when an exception left it open. A failure to close is logged
		    // and does not change the false already returned by the catch.
		    try
		    {
		        if(null != outStream)
	            {
	                outStream.close();
	                outStream = null;
	            }
		    }
		    catch(Exception e)
		    {
		        DCALogManager.Warn("Counter Data IO\t" + "CntrDataIO--->" + "writeDSFileData() : Failed to Close " + sDSFilePath + " file properly.");
		                
		    }
		    
		}
		
		// Reached only when marshalling and close both succeeded.
		return true;
	}
	
	/*
     * Function to append Device Status Data to the device status history file.
     *  @param objDSData  - Object of class DS to be written in XML file.
     *  @param sDSHistoryFilePath - Path of the device status history file.
     *  @return true if DS history file successfully updated otherwise false.
     *    
     */
    private boolean writeDSHistoryData(DS objDSData, String sDSHistoryFilePath)
    {       

        File objFile = null;
        List<DS> lstDS = null;
        DeviceStatusAlertHistory objDeviceStatusAlertHistory = null;
        DeviceStatusHistory objDeviceStatusHistory = null;


        try
        {

            // Same read-append-write sequence as writeSupplyData, applied to the
            // DeviceStatusAlertHistory document and its DS list.
            objDeviceStatusAlertHistory = new DeviceStatusAlertHistory();

            if (false == readDSHistoryFile(sDSHistoryFilePath, objDeviceStatusAlertHistory) )
            {
                return false;
            }
            // A document lacking FileInfo or DeviceStatusHistory is replaced by a new one whose
            // list holds only objDSData.
            if (null == objDeviceStatusAlertHistory.getFileInfo() || null== objDeviceStatusAlertHistory.getDeviceStatusHistory())
            {
                objFile = new File(sDSHistoryFilePath);
                objFile.getParentFile().mkdirs();
                objDeviceStatusAlertHistory = new DeviceStatusAlertHistory();

                lstDS = new ArrayList<DS>();

                lstDS.add(objDSData);

                objDeviceStatusHistory = new DeviceStatusHistory();

                objDeviceStatusHistory.setDSList(lstDS);

                objDeviceStatusAlertHistory.setDeviceStatusHistory(objDeviceStatusHistory);
            }
            else
            {
                // The loaded DS list is extended in place and set back, so every earlier alert
                // entry is kept in the rewritten file.
                lstDS = objDeviceStatusAlertHistory.getDeviceStatusHistory().getDSList();
                lstDS.add(objDSData);
                objDeviceStatusAlertHistory.getDeviceStatusHistory().setDSList(lstDS);
            }
            // The full history is passed to writeDSHistoryFileData. A false result there is
            // returned unchanged.
            if (false == writeDSHistoryFileData(sDSHistoryFilePath, objDeviceStatusAlertHistory))
            {
                return false;
            }
            return true;

        } catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(11325, ex);
        } catch (IOException ex) {
            m_objErrorInfo = new ErrorInfo(11326, ex);
        } catch (java.lang.IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(11327, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(15522, ex);
        } catch (java.lang.ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(11328, ex);
        } catch (java.lang.UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(11329, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15523, ex);
        }


        return false;
    }
    /**
     * Reads the latest device status data of the device
     * @param sDSFilePath - Path of the device status file.
     * @param objDeviceStatus - Object that receives the read data.
     * @return true if the DS data file was read or does not exist, otherwise false.
     */
    private boolean readDSFileData(String sDSFilePath, DeviceStatus objDeviceStatus)
    {
        
        DeviceStatus temp = null;
        //Declare a variable of JAXBContext class
        JAXBContext jaxbcontext = null;
        
        //Declare a variable of Unmarshaller class
        Unmarshaller objUnmarshaller = null;
        
        File objFile = null;
        
        
        try 
        {
            
            // A null or empty path and a null target are rejected, each with its own error code,
            // before any file access.
            if (null == sDSFilePath || sDSFilePath.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(15599, "readDSFileData:  DSFilePath argument error ");
                
                
                return false;
            }
            
            if(null == objDeviceStatus)
            {
                m_objErrorInfo = new ErrorInfo(15600, "readDSFileData:  DeviceStatus object argument error ");
                
               
                return false;
            }
            
            objFile = new File (sDSFilePath);
            // A missing file is not an error here. null is passed to copyFrom and true is
            // returned, so callers get true both for a missing file and for a successful read.
            if (objFile.exists() == false)
            {
                temp = null;
                objDeviceStatus.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(DeviceStatus.class);
            
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            
            // The unmarshalled root is cast to DeviceStatus because the context was created for
            // that class only.
            temp =  (DeviceStatus)objUnmarshaller.unmarshal(objFile);
            
            if(temp == null)
            {
                m_objErrorInfo = new ErrorInfo(15601, "Unmarshalled Object is null");
                
                
                return false;
            }
            
            // The data is copied into the caller's object rather than assigning the parameter,
            // because Java passes the reference by value. Reassigning the parameter would not
            // reach the caller.
            objDeviceStatus.copyFrom(temp);

            return true;
            
        } catch (java.lang.SecurityException ex)        
        {
            
            m_objErrorInfo = new ErrorInfo(11373, ex);            
        } catch (java.lang.NullPointerException ex)
        {           
            m_objErrorInfo = new ErrorInfo(15597, ex);            
        } catch (UnmarshalException ex)
        {            
            // UnmarshalException is a subclass of JAXBException, so it must be caught first to
            // keep its own code.
            m_objErrorInfo = new ErrorInfo(11374, ex);            
        } catch (IllegalArgumentException ex)
        {            
            m_objErrorInfo = new ErrorInfo(11375, ex);            
        } catch (JAXBException ex) 
        {            
            m_objErrorInfo = new ErrorInfo(11376, ex);           
        } catch(Exception ex) 
        {            
            m_objErrorInfo = new ErrorInfo(15598, ex);            
            
        }

        return false;
    }
    
    /**
     * Delete counter file of different counter types
     * @param sDeviceID
     * @param enCntrType
     * @return true if the file was deleted or does not exist, otherwise false.
     */
    private boolean deleteCntDataFile(String sDeviceID, EnClassification enCntrType)
    {
        
        String sFilePath = "";
        File file = null;
        try
        {            
            // getFilePath picks the file from the classification. For example, SizeCounter and
            // device "X1" give the SizeCounterHistory folder with file SC_X1.xml.
            sFilePath = getFilePath(enCntrType, sDeviceID);
            
            // No new error is recorded here, so m_objErrorInfo keeps whatever getFilePath set.
            // When the base data path itself was empty, that value is left over from an earlier
            // failure.
            if (sFilePath == null || sFilePath.isEmpty())
            {               
                
                return false;
            }

            file = new File(sFilePath);

            // A file that is already absent counts as deleted, so repeating the call for the same
            // device and type still returns true.
            if (file.exists() == false)
            {
                return true;
            }

            // File.delete reports failure through its return value rather than an exception, so
            // the false result is turned into an error code here.
            if (false == file.delete())
            {
                m_objErrorInfo = new ErrorInfo(15553, "deleteCntDataFile : Unable to Delete File");               
                
                return false;
            }

            return true;
        } catch (NullPointerException ex) {           
            m_objErrorInfo = new ErrorInfo(15525, ex);            
        } catch (java.lang.SecurityException ex) {           
            m_objErrorInfo = new ErrorInfo(11331, ex);            
        } catch (Exception ex) {            
            m_objErrorInfo = new ErrorInfo(15526, ex);
        } 
            
        return false;
    }

    /**
     * This function returns file path for each counterType.
     * @param enCounterType
     * @param sDeviceID
     * @return the file path, or null on error.
     */
    private String getFilePath(EnClassification enCounterType, String sDeviceID)
    {
        
        String sFilePath = "";
        String sFileName = "";
        
        try
        {
            
        	// The device ID becomes part of the file name, so a null or empty ID is rejected
        	// before any path is built.
        	if (sDeviceID == null || sDeviceID.isEmpty())
            {
                
            	m_objErrorInfo = new ErrorInfo(15364, "Invalid Funtion Argument");
  	           
                return null;
            }
            // Every returned path is rooted at this base. An empty or null base yields null
            // without recording a new error here.
            sFilePath = getDCASettingDataPath();
            
            if (sFilePath == null || sFilePath.isEmpty())
            {                
                
                return null;
            }
            
            // Switching on a null enCounterType throws NullPointerException. That is caught below,
            // records 15386, and returns null.
            switch(enCounterType)
            {
                case TotalCounter :                    

                    // Example: with base "D" and device "ABC", this yields D, TotalCounterHistory
                    // and TC_ABC.xml joined by File.separator.
                    sFileName = "TC_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "TotalCounterHistory" + File.separator + sFileName;
                    break;
                case SizeCounter:
                                      
                    sFileName = "SC_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "SizeCounterHistory" + File.separator + sFileName;
                    break;
                case EcoCounter:
                   
                    sFileName = "EC_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "EcoCounterHistory" + File.separator + sFileName;
                    break;
                case Alert:
                    
                    sFileName = "AI_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "DeviceStatusAlertHistory" + File.separator + sFileName;
                    break;
                case  Supply:
                                        
                    sFileName = "SI_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "SupplyHistory" + File.separator + sFileName;
                    break;
                case DeviceStatus:                    

                    sFileName = "DS_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "LatestDeviceStatus" + File.separator + sFileName;
                    break;              
                // None is rejected with its own error code and null, so callers never get a path
                // for it.
                case None:                    
                    
                    m_objErrorInfo = new ErrorInfo(15385, "Invalid Funtion Input: Counter Type Not Exists");
                    
                    return null;                    
                // Any other constant leaves sFilePath as the base data path, with no folder or
                // file name appended.
                default:
                    break;
            }
            
        } catch(Exception ex) {            
            m_objErrorInfo = new ErrorInfo(15386, ex);            
            
            return null;
        }
        
        return sFilePath;
    }
}//End of class:CntrDataIO
