/*
 * Prunes one device's eco counter history so that only entries from the last nSaveTerm days
 * remain. deleteCntrECData checks its arguments, resolves the file path and takes a lock object
 * for that path. It reads the file into an EcoCounterFile and filters entries by DCA_DATETIME
 * against a cutoff taken from the current time. If nothing is kept, it hands off to
 * deleteCounterFile; otherwise it writes the kept list back and records the kept date range
 * through CnterHistRangeInfoIO. Every failure path returns false and describes the problem in
 * m_objErrorInfo.
 */
package kmbt.DCA.File.CounterHistory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Exception.MutexException;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Mutex.Mutex;
import kmbt.DCA.TcpIpComm.DataType;

public class CntrDataIO {

    /**
     * Holds the error from the most recent failure. This method overwrites it on each failure and
     * never clears it on success, so after a true return it may still hold an older error.
     */
    private ErrorInfo m_objErrorInfo;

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

}
