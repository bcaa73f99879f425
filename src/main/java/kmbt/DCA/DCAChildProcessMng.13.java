/*
 * Moves history records left in files into the SQLite-backed managers, deleting each source file
 * once its records are handled. InitOperationHistory lists operation history files through
 * OperationHistorySetting, writes each file's parsed records via SQLite_OperationHistoryManager,
 * deletes the file, and finally deletes the OpHistIDSetting file. InitCounterHistory runs
 * per-classification importers in a fixed order, then deletes the range-info file. Each importer
 * lists files through CntrDataIO and stamps every record with its device's last update date,
 * looked up by getDeviceCntrLastUpdateDate in the list from CnterHistRangeInfoIO. It stores the
 * record through SQLite_CounterHistoryManager and removes the file and then the folder. Most
 * failures are only logged through DCALogManager, so processing continues.
 */
package kmbt.DCA;

import java.io.File;
import java.util.Date;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CnterHistRangeInfoIO;
import kmbt.DCA.File.CounterHistory.CntrDataIO;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.SizeCounterFile;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.SupplyInformation;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TotalCounterFile;
import kmbt.DCA.File.OpHistIDFile.OpHistIDSetting;
import kmbt.DCA.File.OperationHistory.OperationHistorySetting;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;

/**
 * Every method builds its own IO and manager objects on each call, so the methods share no state
 * through fields; the range-info file is the only data passed between steps.
 */
public class DCAChildProcessMng implements Runnable {

    /**
     * Returns true when no files are listed, or when every file was handled even though some reads
     * or deletions failed. Returns false on a database write failure or an exception; the failing
     * file and any later files then stay on disk, and the ID file is not deleted.
     */
    private boolean InitOperationHistory()
    {
        try
        {
            DCALogManager.Trace("DCA Manager Module	InitOperationHistory() method start.");
        
            OpHistIDSetting objHistIDMng = new OpHistIDSetting();
            OperationHistorySetting objOpeHistorySetting = new OperationHistorySetting();
            SQLite_OperationHistoryManager objOpeHistManager = new SQLite_OperationHistoryManager();
            List<OperationInfo> lstOpeInfo = null;
            List<File> objFileList = null;
            // A null list means either that listing failed, in which case ErrorInfo is set and the
            // error is logged, or that no file exists. Both cases return true, so an unreadable
            // folder never blocks the caller.
            objFileList = objOpeHistorySetting.getOpeHistFileList();
            if(objFileList == null )
            {
            	if( objOpeHistorySetting.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	InitOperationHistory-getOpeHistFileList()- failed ",  objOpeHistorySetting.getErrorInfo().getDetailErrorCode(), objOpeHistorySetting.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	InitOperationHistory-getOpeHistFileList(): operation history file not exist.");
				}
				return true;
            }
            
            for(int nIndex=0; nIndex<objFileList.size(); nIndex++)
            {
            	// When a file cannot be parsed, only the error is logged and the loop moves on.
            	// The file is not deleted, so it stays for a later call.
            	lstOpeInfo = objOpeHistorySetting.getOperationHistList(objFileList.get(nIndex).getCanonicalPath());
				if( lstOpeInfo == null )
				{              	
					if( objOpeHistorySetting.getErrorInfo() != null )
					{
						DCALogManager.Error("DCA Manager Module	InitOperationHistory-getOpeHistFileList()- failed FilePath: " + objFileList.get(nIndex).getCanonicalPath(), objOpeHistorySetting.getErrorInfo().getDetailErrorCode(), objOpeHistorySetting.getErrorInfo().getException());
					}
				}
				else
				{
					// A failed write ends the whole method at once. Files already imported in
					// earlier iterations are gone, but this file, all remaining files and the ID
					// file stay untouched.
					if( !objOpeHistManager.writeOperationHistData(lstOpeInfo ))
					{
						if( objOpeHistManager.getErrorInfo() != null )
						{
							DCALogManager.Error("DCA Manager Module	InitOperationHistory-writeOperationHistData()- failed FilePath: " + objFileList.get(nIndex).getCanonicalPath(), objOpeHistManager.getErrorInfo().getDetailErrorCode(), objOpeHistManager.getErrorInfo().getException());
						}					
						return false;
					}
					// Deletion comes only after a successful write, so a file is never removed
					// before its records are stored. A failed delete is logged and does not change
					// the return value.
					if( !objOpeHistorySetting.deleteOpeHistoryFile(objFileList.get(nIndex).getCanonicalPath()) && objOpeHistorySetting.getErrorInfo() != null)
					{
						DCALogManager.Error("DCA Manager Module	InitOperationHistory-deleteOpeHistoryFile()- failed FilePath: " + objFileList.get(nIndex).getCanonicalPath(), objOpeHistorySetting.getErrorInfo().getDetailErrorCode(), objOpeHistorySetting.getErrorInfo().getException());
					}
				}
            }
			// This line is reached only when no write failed for any listed file. A failure here
			// is logged only when ErrorInfo explains it.
			if( !objHistIDMng.deleteFile() && objHistIDMng.getErrorInfo() != null)
			{
				DCALogManager.Error("DCA Manager Module	InitOperationHistory-deleteFile()- failed.", objHistIDMng.getErrorInfo().getDetailErrorCode(), objHistIDMng.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	InitOperationHistory() method end.");
            return true;
        } 
        catch(Exception ex)
        {
        	// Any exception, including one from getCanonicalPath, is wrapped with this method's
        	// own detail code, logged, and reported as false.
        	ErrorInfo objErrorInfo = new ErrorInfo(15579, ex);
			DCALogManager.Error("DCA Manager Module	InitOperationHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
        }     	
    }
    
    /**
     * Each importer's false result is logged at Info level and the next importer still runs. The
     * method therefore returns true unless an exception escapes, whatever the importers report.
     */
    private boolean InitCounterHistory()
    {
        try
        {
			DCALogManager.Trace("DCA Manager Module	InitCounterHistory() method start.");

			CnterHistRangeInfoIO objHistRangIO =new CnterHistRangeInfoIO();

			if( !initTCHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initTCHistory()- failed ");
			}
			if( !initSupplyHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initSupplyHistory()- failed ");
			}
			if( !initSCHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initSCHistory()- failed ");
			}
			if( !initECHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initECHistory()- failed ");
			}
			if( !initDSToDSHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initDSToDSHistory()- failed ");
			}
			if( !initDSHistory() )
			{
				DCALogManager.Info("DCA Manager Module	InitCounterHistory()-initDSHistory()- failed ");
			}

			// The range-info file is deleted only after all importers have run, because the TC,
			// Supply and SC importers each read their device list from it through getDeviceList.
			// Moving this delete earlier would leave them with no last update dates.
			if( !objHistRangIO.deleteFile() )
			{
				DCALogManager.Error("DCA Manager Module	InitCounterHistory-deleteFile()- failed.", objHistRangIO.getErrorInfo().getDetailErrorCode(), objHistRangIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	InitCounterHistory() method end.");
			return true;
        } 
        catch(Exception ex)
        {
        	ErrorInfo objErrorInfo = new ErrorInfo(15633, ex);
			DCALogManager.Error("DCA Manager Module	InitCounterHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
        }     	
    }

	/**
	 * Imports total-counter files. It returns true when nothing is listed or when the loop
	 * finishes, even if individual files or records failed, and returns false only on an
	 * exception.
	 */
	private boolean initTCHistory()
	{
		try
		{
			DCALogManager.Trace("DCA Manager Module	initTCHistory() method start.");

			SQLite_CounterHistoryManager objMng = new SQLite_CounterHistoryManager();
			CntrDataIO objCntrIO = new CntrDataIO();
			File[] objFileList = null;

			// Null handling matches InitOperationHistory: a listing error is logged and a missing
			// folder is noted at Debug level. Either way the method returns true without touching
			// the database.
			objFileList = objCntrIO.getCounterFileList(EnClassification.TotalCounter);
			if( objFileList == null )
			{
				if( objCntrIO.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	initTCHistory-getCounterFileList() TC- failed ",  objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	initTCHistory-getCounterFileList(): counter history file's TC not exist.");
				}
				return true;
			}

			List<DeviceCnterInfo> lstDevcInfo = null;
			// The device list is read once and reused for every record in every file. If it is
			// null, every lookup returns null, so no record is written, but the files are still
			// deleted.
			CnterHistRangeInfoIO objCntrHistRange = new CnterHistRangeInfoIO();
			lstDevcInfo = objCntrHistRange.getDeviceList();

			for(int nIndex=0; nIndex<objFileList.length; nIndex++)
			{
				// An unreadable file is logged and skipped without being deleted. The else branch
				// that stores its records and deletes it never runs for that file.
				TotalCounterFile objCounterFile = objCntrIO.initReadTCFile(objFileList[nIndex].getCanonicalPath());
				if( objCounterFile == null )
				{
					DCALogManager.Error("DCA Manager Module	initTCHistory-initReadTCFile() TC- failed. FilePath: " + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					// A missing counter block or list skips the record loop, yet the file is still
					// deleted below. Null list entries are skipped one by one inside the loop.
					if( objCounterFile.getTotalCounter() != null && objCounterFile.getTotalCounter().getTCList() != null )
					{
						for( int nTCCount = 0; nTCCount < objCounterFile.getTotalCounter().getTCList().size(); nTCCount ++ )
						{
							TC objTCData = (TC) objCounterFile.getTotalCounter().getTCList().get(nTCCount);
							if( objTCData != null) {
								// The Date created here is replaced immediately. The timestamp
								// actually written is the device's recorded last update date, not
								// the current time.
								Date dtLastUpdateDate = new Date();
								dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo, objTCData.getDeviceID());
								// When a device has no date, that record is not written and the
								// loop continues. The file is still deleted afterwards, so the
								// record is not kept anywhere.
								if (dtLastUpdateDate == null)
								{
									DCALogManager.Error("DCA Manager Module	initTCHistory-getDeviceCntrLastUpdateDate() TC- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
								else if( !objMng.writeCntrTCData(objTCData.getDeviceID(), dtLastUpdateDate, objTCData.TOTAL, -1, objTCData))
								{
									DCALogManager.Error("DCA Manager Module	initTCHistory-writeCntrTCData() TC- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
							}
						}
					}
					// The file is deleted after the record loop whatever the outcome of each
					// write, so records whose write failed are not retried on a later call.
					if( !objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath()))
					{
						DCALogManager.Error("DCA Manager Module	initTCHistory-deleteFile() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
					}
				}
			}

			// The folder is removed only after every listed file has been processed. Its failure
			// is logged but still leads to a true result.
			if( !objCntrIO.deleteFolder(EnClassification.TotalCounter, false) )
			{
				DCALogManager.Error("DCA Manager Module	initTCHistory-deleteFolder() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	initTCHistory() method end.");
			return true;
		}
		catch(Exception ex)
		{
			ErrorInfo objErrorInfo = new ErrorInfo(15634, ex);
			DCALogManager.Error("DCA Manager Module	initTCHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
		}
	}

	// Returns the last update date recorded for the device, or null when the device is not listed.
	private Date getDeviceCntrLastUpdateDate(List<DeviceCnterInfo> lstDevcInfo, String sDeviceID)
	{
		// A linear scan matches device IDs without regard to case and never breaks, so the last
		// matching entry wins. For example, entries "A" with date d1 and "a" with date d2,
		// searched for "A", return d2, and a later match with a null date yields null.
		try {
			DeviceCnterInfo devInfo = new DeviceCnterInfo();
			Date dtLastUpdateDate = null;
			if ( lstDevcInfo != null ){
				for(int nI=0; nI<lstDevcInfo.size(); nI++)
				{
					devInfo = lstDevcInfo.get(nI);
					if (devInfo.getDeviceID().equalsIgnoreCase(sDeviceID))
					{
						dtLastUpdateDate = devInfo.getLastUpdateDate();
					}
				}
			}
			// Reaching this point with null covers both an unknown device and a null list. The
			// not-found code is logged here, and callers log their own error on top of it.
			if (dtLastUpdateDate == null)
			{
				ErrorInfo objErrorInfo = new ErrorInfo(16006, "Counter device not found.");
				DCALogManager.Error("DCA Manager Module	getDeviceCntrLastUpdateDate()-Counter device not found ", objErrorInfo.getDetailErrorCode());

			}
			return dtLastUpdateDate;
		} catch(Exception ex)
		{
			ErrorInfo objErrorInfo = new ErrorInfo(16049, "Exception occured.");
			DCALogManager.Error("DCA Manager Module	getDeviceCntrLastUpdateDate()-Exception occured ", objErrorInfo.getDetailErrorCode());
			return null;
		}
	}

	/**
	 * Follows the same path as initTCHistory, but for the Supply classification. Each Supply
	 * record is written through writeCntrSupplyData with fixed -1L and -1 arguments after its date
	 * is looked up.
	 */
	private boolean initSupplyHistory()
	{
		try
		{
			DCALogManager.Trace("DCA Manager Module	initSupplyHistory() method start.");

			SQLite_CounterHistoryManager objMng = new SQLite_CounterHistoryManager();
			CntrDataIO objCntrIO = new CntrDataIO();
			File[] objFileList = null;

			// The same null contract as the other importers applies: a listing error or a missing
			// folder both return true.
			objFileList = objCntrIO.getCounterFileList(EnClassification.Supply);
			if( objFileList == null )
			{
				if( objCntrIO.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	initSupplyHistory-getCounterFileList() Supply- failed ",  objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	initSupplyHistory-getCounterFileList(): counter history file's Supply not exist.");
				}
				return true;
			}

			List<DeviceCnterInfo> lstDevcInfo = null;
			CnterHistRangeInfoIO objCntrHistRange = new CnterHistRangeInfoIO();
			lstDevcInfo = objCntrHistRange.getDeviceList();
			
			for(int nIndex=0; nIndex<objFileList.length; nIndex++)
			{
				// A null result from initReadSupplyFile leaves the file on disk and moves on to
				// the next file.
				SupplyInformation objInfo = objCntrIO.initReadSupplyFile(objFileList[nIndex].getCanonicalPath());
				if( objInfo == null )
				{
					DCALogManager.Error("DCA Manager Module	initSupplyHistory-initReadSupplyFile() Supply- failed. FilePath: " + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					// Records are taken in list order. A null entry is skipped, and a record whose
					// device has no date is not written.
					if( objInfo.getSupplyCounter() != null && objInfo.getSupplyCounter().getSupplyList() != null )
					{
						for( int nTCCount = 0; nTCCount < objInfo.getSupplyCounter().getSupplyList().size(); nTCCount ++ )
						{
							Supply objData = (Supply) objInfo.getSupplyCounter().getSupplyList().get(nTCCount);
							if( objData != null) {
								Date dtLastUpdateDate = new Date();
								// The lookup goes against the device list read once above, so
								// every Supply record of the same device gets the same timestamp.
								dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo, objData.getDeviceID());
								if (dtLastUpdateDate == null)
								{
									DCALogManager.Error("DCA Manager Module	initSupplyHistory-getDeviceCntrLastUpdateDate() Supply- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
								else if( !objMng.writeCntrSupplyData(objData.getDeviceID(), dtLastUpdateDate, -1L, -1, objData ) )
								{
									DCALogManager.Error("DCA Manager Module	initSupplyHistory-writeCntrSupplyData() Supply- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
							}
						}
					}
					// Deletion follows the record loop whatever the outcome of each write, exactly
					// as in initTCHistory.
					if( !objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath()))
					{
						DCALogManager.Error("DCA Manager Module	initSupplyHistory-deleteFile() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
					}
				}
			}

			// Folder removal comes last, and its failure is logged without changing the true
			// result.
			if( !objCntrIO.deleteFolder(EnClassification.Supply, false) )
			{
				DCALogManager.Error("DCA Manager Module	initSupplyHistory-deleteFolder() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	initSupplyHistory() method end.");
			return true;
		}
		catch(Exception ex)
		{
			ErrorInfo objErrorInfo = new ErrorInfo(15643, ex);
			DCALogManager.Error("DCA Manager Module	initSupplyHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
		}
	}

	/**
	 * Follows the same path as initTCHistory, but for the SizeCounter classification. Each SC
	 * record is written through writeCntrSCData with the same fixed -1L and -1 arguments used for
	 * Supply.
	 */
	private boolean initSCHistory()
	{
		try
		{
			DCALogManager.Trace("DCA Manager Module	initSCHistory() method start.");

			SQLite_CounterHistoryManager objMng = new SQLite_CounterHistoryManager();
			CntrDataIO objCntrIO = new CntrDataIO();
			File[] objFileList = null;

			// Returns true without any work when no size-counter files are listed, whether or not
			// listing reported an error.
			objFileList = objCntrIO.getCounterFileList(EnClassification.SizeCounter);
			if( objFileList == null )
			{
				if( objCntrIO.getErrorInfo() != null ){
					DCALogManager.Error("DCA Manager Module	initSCHistory-getCounterFileList() Supply- failed ",  objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					DCALogManager.Debug("DCA Manager Module	initSCHistory-getCounterFileList(): counter history file's SC not exist.");
				}
				return true;
			}

			List<DeviceCnterInfo> lstDevcInfo = null;
			CnterHistRangeInfoIO objCntrHistRange = new CnterHistRangeInfoIO();
			lstDevcInfo = objCntrHistRange.getDeviceList();
			
			for(int nIndex=0; nIndex<objFileList.length; nIndex++)
			{
				// An unreadable size-counter file is logged and kept on disk, and the next file is
				// processed.
				SizeCounterFile objInfo = objCntrIO.initReadSCFile(objFileList[nIndex].getCanonicalPath());
				if( objInfo == null )
				{
					DCALogManager.Error("DCA Manager Module	initSCHistory-initReadSCFile() SC- failed. FilePath: " + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
				}
				else
				{
					// A missing size-counter block or list still leads to the file being deleted,
					// so such a file leaves no record in the database.
					if( objInfo.getSizeCounter() != null && objInfo.getSizeCounter().getSCList() != null )
					{
						for( int nTCCount = 0; nTCCount < objInfo.getSizeCounter().getSCList().size(); nTCCount ++ )
						{
							SC objData = (SC) objInfo.getSizeCounter().getSCList().get(nTCCount);
							if( objData != null) {
								Date dtLastUpdateDate = new Date();
								// As in the other importers, a record whose device is missing from
								// the range list is not written.
								dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo, objData.getDeviceID());
								if (dtLastUpdateDate == null)
								{
									DCALogManager.Error("DCA Manager Module	initSCHistory-getDeviceCntrLastUpdateDate() SC- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
								else if( !objMng.writeCntrSCData(objData.getDeviceID(), dtLastUpdateDate, -1L, -1, objData ) )
								{
									DCALogManager.Error("DCA Manager Module	initSCHistory-writeCntrSCData() SC- failed.", objMng.getErrorInfo().getDetailErrorCode(), objMng.getErrorInfo().getException());
								}
							}
						}
					}
					// The file is removed after its records were attempted. Its failed writes are
					// not retried.
					if( !objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath()))
					{
						DCALogManager.Error("DCA Manager Module	initSCHistory-deleteFile() SC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
					}
				}
			}

			// Runs after all files, so the folder is removed only once its listed files have been
			// processed or skipped.
			if( !objCntrIO.deleteFolder(EnClassification.SizeCounter, false) )
			{
				DCALogManager.Error("DCA Manager Module	initSCHistory-deleteFolder() TC- failed.", objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
			}
			DCALogManager.Trace("DCA Manager Module	initSCHistory() method end.");
			return true;
		}
		catch(Exception ex)
		{
			// An exception anywhere in this method, including mid-file, returns false. Files
			// already processed by then have been deleted.
			ErrorInfo objErrorInfo = new ErrorInfo(15644, ex);
			DCALogManager.Error("DCA Manager Module	initSCHistory()-Exception occured ", objErrorInfo.getDetailErrorCode(),objErrorInfo.getException());
			return false;
		}
	}

}
