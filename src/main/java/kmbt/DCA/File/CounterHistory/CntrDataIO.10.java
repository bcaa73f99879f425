/*
 * Reads, writes and deletes counter history files and folders, guarding each target path with a
 * lock object that Mutex hands out for that path string. Each public method follows the same
 * order: get the lock, synchronize on it, do the file work, then release the lock. Failures never
 * reach the caller as exceptions. They are recorded in m_objErrorInfo and shown by a null or false
 * result. Folder paths are the OS-specific settings path plus a subfolder chosen by
 * classification, and counter files are updated by reading the whole file, changing it and writing
 * it back.
 */
package kmbt.DCA.File.CounterHistory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.MutexException;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Mutex.Mutex;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.WindowsEnvironment;

// Reads, writes and deletes counter history data files; errors are reported through m_objErrorInfo.
public class CntrDataIO 
{

	/**
	 * Holds only the latest failure; success paths never clear it, so it is meaningful only right
	 * after a false or null result.
	 */
	private ErrorInfo m_objErrorInfo = null;
	
	// Lookup tables mapping enum ordinals to switch case indices.
	private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$CounterHistory$EnClassification;
	private static volatile int[] $SWITCH_TABLE$kmbt$DCA$Common$EnOSType;
	
	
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
				switch($SWITCH_TABLE$kmbt$DCA$File$CounterHistory$EnClassification()[enCounterType.ordinal()])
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
							// null or an empty array. With force, File.delete is still tried, but
							// it removes a directory only when it is empty, so a forced delete of
							// a folder that still has entries ends in 15897.
							if(bForceDelete)
							{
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
			switch($SWITCH_TABLE$kmbt$DCA$Common$EnOSType()[enOsType.ordinal()])
			{
			case 1:
			{
				/* Get common Application Data path for Windows (CSIDL_COMMON_APPDATA) */
				sCommEnvPath = WindowsEnvironment.getPath(35);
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
}
