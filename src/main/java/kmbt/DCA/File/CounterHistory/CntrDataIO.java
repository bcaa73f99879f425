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
}//End of class:CntrDataIO
