/*
 * Copies the counter history left in temporary files into the SQLite counter history store, and
 * chooses which DCA function modules to start for a communication type. The three init*History
 * methods follow one pattern: list the files for one EnClassification, read each file, write its
 * records through SQLite_CounterHistoryManager, delete the file, then delete the folder. The EC
 * and DSToDS imports look up each device's last update date in a device list loaded once from
 * CnterHistRangeInfoIO; the DS import writes without a date. getDCAModuleList maps a communication
 * type and a restart flag to an EnumSet of modules. processMngDevAutoRestoreSettingNotify forwards
 * an auto restore setting change to a task object held in a field.
 */
package kmbt.DCA;

import java.io.File;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.CounterHistory.CnterHistRangeInfoIO;
import kmbt.DCA.File.CounterHistory.CntrDataIO;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.DeviceStatus;
import kmbt.DCA.File.CounterHistory.DeviceStatusAlertHistory;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.EcoCounterFile;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.Task.CSRCManagedInfoAutoRestore.CSRCManagedInfoAutoRestoreTask;

/**
 * Errors are reported in two ways. The history imports return a boolean and only log, using local
 * ErrorInfo objects. Module selection and the auto restore notify also record their failure in
 * m_objErrorInfo.
 */
public class DCAChildProcessMng implements Runnable {
    /** Error information of the last error. */
    private ErrorInfo m_objErrorInfo;

    /** Object of CSRCManagedInfoAutoRestoreTask Task */
    private CSRCManagedInfoAutoRestoreTask m_objCSRCManagedInfoAutoRestoreTask;

    /**
     * Reads the eco counter (EC) history files, writes their data to the counter history
     * database and deletes the files and their folder.
     * 
     * @return true: successful, false: failed.
     */
    private boolean initECHistory() {
        SQLite_CounterHistoryManager objMng;
        CntrDataIO objCntrIO;
        EcoCounterFile objInfo;
        CnterHistRangeInfoIO objCntrHistRange;
        try {
            DCALogManager.Trace("DCA Manager Module\tinitECHistory() method start.");

            // Each import builds its own manager and IO objects, so the three init*History methods
            // share no state and can run in any order.
            objMng = new SQLite_CounterHistoryManager();
            objCntrIO = new CntrDataIO();
            File[] objFileList = null;

            //get all EC file list
            objFileList = objCntrIO.getCounterFileList(EnClassification.EcoCounter);
            // A null list has two meanings. If the IO object holds error info, the listing failed;
            // if not, there are no EC files. Both branches return true, so a listing failure does
            // not stop the caller.
            if (objFileList == null) {
                if (objCntrIO.getErrorInfo() != null) {
                    DCALogManager.Error(
                            "DCA Manager Module\tinitECHistory-getCounterFileList() Supply- failed ",
                            objCntrIO.getErrorInfo()
                                    .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());

                    // The failure is only logged and reported as success. Any EC files stay where
                    // they are, and nothing is written to the database.
                    return true;//error skip
                } else {
                    DCALogManager
                            .Debug("DCA Manager Module\tinitECHistory-getCounterFileList(): counter history file's EC not exist.");
                    return true;
                }
            }

            List<DeviceCnterInfo> lstDevcInfo = null;

            objCntrHistRange = new CnterHistRangeInfoIO();
            // The device list is read once, before the loop, and every record of every file is
            // matched against this same snapshot.
            lstDevcInfo = objCntrHistRange.getDeviceList();

            //get device data from EC file 
            for (int nIndex = 0; nIndex < objFileList.length; nIndex++) {
                // Files are handled one at a time in the order getCounterFileList returned them.
                // Each file's canonical path is passed to the reader and, later, to deleteFile.
                objInfo = objCntrIO.initReadECFile(objFileList[nIndex].getCanonicalPath());
                // When a file cannot be read, the failure is logged and the loop moves to the next
                // file. The unreadable file is not deleted, because the delete step sits in the
                // else branch.
                if (objInfo == null) {
                    // The reader's error info is dereferenced directly here. Any exception raised
                    // while building this log call ends in the outer catch and returns false.
                    DCALogManager.Error("DCA Manager Module\tinitECHistory-initReadECFile() EC- failed. FilePath: "
                            + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo()
                            .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
                } else {
                    // A file that parses but has no EcoCounter, or no EC list, writes nothing. It
                    // still falls through to the delete below, so it is removed without any record
                    // written.
                    if ((objInfo.getEcoCounter() != null)
                            && (objInfo.getEcoCounter().getECList() != null)) {
                        for (int nTCCount = 0; nTCCount < objInfo.getEcoCounter().getECList()
                                .size(); nTCCount++) {
                            // Each list element is cast to EC. An element of another type throws
                            // ClassCastException, which aborts the whole import through the outer
                            // catch.
                            EC objData = (EC) objInfo.getEcoCounter().getECList().get(nTCCount);

                            // Null entries in the EC list are skipped without a log entry.
                            if (objData != null) {
                                //write EC data with the device's last update date
                                Date dtLastUpdateDate = new Date();
                                // The date is looked up per record by the record's device ID. For
                                // example, with three EC entries for devices A, B and A, the
                                // lookup runs three times against the same lstDevcInfo.
                                dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo,
                                        objData.getDeviceID());
                                // When no date comes back, only this record is skipped. Later
                                // records in the same file are still written, and the file is
                                // still deleted afterwards.
                                if (dtLastUpdateDate == null) {
                                    DCALogManager.Error(
                                            "DCA Manager Module\tinitECHistory-getDeviceCntrLastUpdateDate() EC- failed.",
                                            objMng.getErrorInfo()
                                            .getDetailErrorCode(), objMng.getErrorInfo()
                                            .getException());
                                } else {
                                    // The same fixed -1L and -1 arguments go with every EC record,
                                    // exactly as initDSToDSHistory does for its records. A failed
                                    // write is logged and the loop continues.
                                    if (!objMng.writeCntrECData(objData.getDeviceID(),
                                            dtLastUpdateDate, -1L, -1, objData)) {
                                        DCALogManager.Error(
                                                "DCA Manager Module\tinitECHistory-writeCntrECData() EC- failed.",
                                                objMng.getErrorInfo()
                                                .getDetailErrorCode(), objMng.getErrorInfo()
                                                .getException());
                                    }
                                }
                            }
                        }
                    }

                    //delete temporary file in EC folder
                    if (!objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath())) {
                        // A failed delete is only logged. The file stays in place, and the next
                        // file is still processed.
                        DCALogManager.Error("DCA Manager Module\tinitECHistory-deleteFile() EC- failed.",
                                objCntrIO.getErrorInfo().getDetailErrorCode(),
                                objCntrIO.getErrorInfo().getException());
                    }
                }
            }

            //delete temporary folder of EC folder.
            if (!objCntrIO.deleteFolder(EnClassification.EcoCounter, false)) {
                // The folder delete runs even if some files were left behind by read or delete
                // failures. Its failure is logged but does not change the result.
                DCALogManager.Error("DCA Manager Module\tinitECHistory-deleteFolder() TC- failed.",
                        objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO
                        .getErrorInfo().getException());
            }

            DCALogManager.Trace("DCA Manager Module\tinitECHistory() method end.");

            // A true result means the loop finished. It does not mean every record was written,
            // because per-record and per-file failures were logged and skipped.
            return true;

        } catch (Exception ex) {
            // Any exception, such as an IOException from getCanonicalPath or a runtime error from
            // a nested call, stops the import at once. Files already handled are deleted, while
            // the current file and later ones, plus the folder, remain.
            ErrorInfo objErrorInfo = new ErrorInfo(15645, ex);

            DCALogManager.Error("DCA Manager Module\tinitECHistory()-Exception occured ",
                    objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

            return false;
        }
    }

    /**
     * Reads the device status alert (DSToDS) history files, writes their data to the counter
     * history database and deletes the files and their folder.
     * 
     * @return true: successful, false: failed.
     */
    private boolean initDSToDSHistory() {
        SQLite_CounterHistoryManager objMng;
        CntrDataIO objCntrIO;
        DeviceStatusAlertHistory objInfo;
        CnterHistRangeInfoIO objCntrHistRange;

        try {
            DCALogManager.Trace("DCA Manager Module\tinitDSToDSHistory() method start.");

            // Same structure as initECHistory, but for the EnClassification.Alert files, read as
            // DeviceStatusAlertHistory and written record by record with writeDSToDSHistory.
            objMng = new SQLite_CounterHistoryManager();
            objCntrIO = new CntrDataIO();
            File[] objFileList = null;

            //get all DSToDS file list
            objFileList = objCntrIO.getCounterFileList(EnClassification.Alert);
            // A null list returns true in both branches. A listing error is treated like an empty
            // folder, apart from the log level.
            if (objFileList == null) {
                if (objCntrIO.getErrorInfo() != null) {
                    DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-getCounterFileList() Supply- failed ",
                            objCntrIO.getErrorInfo().getDetailErrorCode(),
                            objCntrIO.getErrorInfo().getException());

                    return true;//error skip
                } else {
                    DCALogManager
                            .Debug("DCA Manager Module\tinitDSToDSHistory-getCounterFileList(): counter history file's DSToDS not exist.");
                    return true;
                }
            }

            List<DeviceCnterInfo> lstDevcInfo = null;

            objCntrHistRange = new CnterHistRangeInfoIO();
            // The device list is loaded once and reused for every DS record in every alert file.
            lstDevcInfo = objCntrHistRange.getDeviceList();

            //get device data from DSToDS file 
            for (int nIndex = 0; nIndex < objFileList.length; nIndex++) {
                // An unreadable alert file is logged, left undeleted, and skipped. The loop
                // continues with the next file.
                objInfo = objCntrIO.initReadDStoDSFile(objFileList[nIndex].getCanonicalPath());
                if (objInfo == null) {
                    DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-initReadDStoDSFile() DSToDS- failed. FilePath: "
                            + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo()
                            .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
                } else {
                    // A file without a DeviceStatusHistory or DS list writes nothing but is still
                    // deleted below.
                    if ((objInfo.getDeviceStatusHistory() != null)
                            && (objInfo.getDeviceStatusHistory().getDSList() != null)) {
                        for (int nTCCount = 0; nTCCount < objInfo.getDeviceStatusHistory()
                                .getDSList().size(); nTCCount++) {
                            // Elements are cast to DS. A wrong element type throws and aborts the
                            // whole import through the catch.
                            DS objData = (DS) objInfo.getDeviceStatusHistory().getDSList()
                                    .get(nTCCount);

                            if (objData != null) {
                                //write DSToDS data with the device's last update date
                                Date dtLastUpdateDate = new Date();
                                // The last update date comes from lstDevcInfo by device ID. When
                                // it is null, only this record is skipped, and the rest of the
                                // file is still written.
                                dtLastUpdateDate = getDeviceCntrLastUpdateDate(lstDevcInfo,
                                        objData.getDeviceID());
                                if (dtLastUpdateDate == null) {
                                    DCALogManager.Error(
                                            "DCA Manager Module\tinitDSToDSHistory-getDeviceCntrLastUpdateDate() DSToDS- failed.",
                                            objMng.getErrorInfo()
                                            .getDetailErrorCode(), objMng.getErrorInfo()
                                            .getException());
                                } else {
                                    // A write failure is logged and the loop goes on. Because the
                                    // file is deleted afterwards regardless, a record that failed
                                    // to write is not kept anywhere.
                                    if (!objMng.writeDSToDSHistory(objData.getDeviceID(),
                                            dtLastUpdateDate, -1L, -1, objData)) {
                                        DCALogManager.Error(
                                                "DCA Manager Module\tinitDSToDSHistory-writeDSToDSHistory() DSToDS- failed.",
                                                objMng.getErrorInfo()
                                                .getDetailErrorCode(), objMng.getErrorInfo()
                                                .getException());
                                    }
                                }
                            }
                        }
                    }

                    //delete temporary file in DSToDS folder
                    if (!objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath())) {
                        // A failed delete leaves the alert file in place and only logs the error.
                        DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-deleteFile() DSToDS- failed.",
                                objCntrIO.getErrorInfo().getDetailErrorCode(),
                                objCntrIO.getErrorInfo().getException());
                    }
                }
            }

            //delete temporary folder of DSToDS folder.
            if (!objCntrIO.deleteFolder(EnClassification.Alert, false)) {
                // Runs after the loop whatever the per-file outcome. A failure is logged, and the
                // method still returns true.
                DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory-deleteFolder() TC- failed.",
                        objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO
                        .getErrorInfo().getException());
            }

            DCALogManager.Trace("DCA Manager Module\tinitDSToDSHistory() method end.");

            return true;

        } catch (Exception ex) {
            // An exception stops the remaining files and skips the folder delete. Files handled
            // before the exception have already been deleted.
            ErrorInfo objErrorInfo = new ErrorInfo(15646, ex);

            DCALogManager.Error("DCA Manager Module\tinitDSToDSHistory()-Exception occured ",
                    objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

            return false;
        }
    }

    /**
     * Reads the device status (DS) files, writes their data to the counter history database
     * and deletes the files and their folder.
     * 
     * @return true: successful, false: failed.
     */
    private boolean initDSHistory() {
        SQLite_CounterHistoryManager objMng;
        CntrDataIO objCntrIO;
        DeviceStatus objInfo;
        try {
            DCALogManager.Trace("DCA Manager Module\tinitDSHistory() method start.");

            // Unlike the EC and DSToDS imports, this one needs no device list. Each DS file holds
            // a single DS record, written with its own device ID and no last update date.
            objMng = new SQLite_CounterHistoryManager();
            objCntrIO = new CntrDataIO();
            File[] objFileList = null;

            //get all DS file list
            objFileList = objCntrIO.getCounterFileList(EnClassification.DeviceStatus);
            // A null list returns true in both branches, so neither a listing error nor an empty
            // folder stops the caller.
            if (objFileList == null) {
                if (objCntrIO.getErrorInfo() != null) {
                    DCALogManager.Error("DCA Manager Module\tinitDSHistory-getCounterFileList() Supply- failed ",
                            objCntrIO.getErrorInfo().getDetailErrorCode(),
                            objCntrIO.getErrorInfo().getException());

                    return true;//error skip
                } else {
                    DCALogManager.Debug(
                            "DCA Manager Module\tinitDSHistory-getCounterFileList(): counter history file's DS not exist.");
                    return true;
                }
            }

            //get device data from DS file 
            for (int nIndex = 0; nIndex < objFileList.length; nIndex++) {
                // Reads one DS file by its canonical path. The following check needs both the
                // parsed object and its DS record to be non-null before anything is written.
                objInfo = objCntrIO.initReadDSData(objFileList[nIndex].getCanonicalPath());
                //read file success and device data exists
                if (objInfo != null && objInfo.getDS() != null) {
                    // The device ID is taken from the DS record itself. The whole DS object is
                    // handed to writeDSData.
                    if (!objMng.writeDSData(objInfo.getDS().getDeviceID(), objInfo.getDS())) {
                        DCALogManager.Error("DCA Manager Module\tinitDSHistory-writeDSData() DS- failed.",
                                objMng.getErrorInfo().getDetailErrorCode(),
                                objMng.getErrorInfo().getException());

                        // Unlike the other imports, one failed write ends the method with false.
                        // The failing file, any later files and the folder all remain, and files
                        // handled earlier are already deleted.
                        return false;
                    }

                    //delete temporary file in DS folder
                    if (!objCntrIO.deleteFile(objFileList[nIndex].getCanonicalPath())) {
                        DCALogManager.Error("DCA Manager Module\tinitDSHistory-deleteFile() DS- failed.",
                                objCntrIO.getErrorInfo().getDetailErrorCode(),
                                objCntrIO.getErrorInfo().getException());

                        // A failed delete also ends the method with false. This file's record has
                        // already been written at this point, but the file remains.
                        return false;
                    }
                } else {
                    // A file that cannot be read, or that has no DS record, is logged and skipped
                    // without being deleted. Unlike a write failure, this does not stop the loop.
                    DCALogManager.Error("DCA Manager Module\tinitDSHistory-initReadDSData(): DS- failed. FilePath: "
                            + objFileList[nIndex].getCanonicalPath(), objCntrIO.getErrorInfo()
                            .getDetailErrorCode(), objCntrIO.getErrorInfo().getException());
                }
            }

            //delete temporary folder of DS folder.
            if (!objCntrIO.deleteFolder(EnClassification.DeviceStatus, false)) {
                // Reached only if no write or delete failed. A folder delete failure is just
                // logged, and the method returns true.
                DCALogManager.Error("DCA Manager Module\tinitDSHistory-deleteFolder() TC- failed.",
                        objCntrIO.getErrorInfo().getDetailErrorCode(), objCntrIO
                        .getErrorInfo().getException());
            }

            DCALogManager.Trace("DCA Manager Module\tinitDSHistory() method end.");
            return true;

        } catch (Exception ex) {
            // Any exception ends the import with false. Files handled before it are deleted, while
            // the current and later files, plus the folder, remain.
            ErrorInfo objErrorInfo = new ErrorInfo(15647, ex);

            DCALogManager.Error("DCA Manager Module\tinitDSHistory()-Exception occured ",
                    objErrorInfo.getDetailErrorCode(), objErrorInfo.getException());

            return false;
        }
    }

    /**
     * this method used to get the modules to start for a certain DCA communication type.
     * 
     * @param enDCAComType: DCA Communication type.
     * @param bRestartService: if true the service is restarted and UIServTcpIP is not started.
     *            if false all modules of the communication type are started.
     * @return modules to start for the communication type; return null otherwise.
     */
    private EnumSet<EnDCAFunctionType> getDCAModuleList(EnDCAComType enDCAComType,
            boolean bRestartService) {
        try {
            // Stays null when the switch reaches its default branch, so a null return always means
            // failure, with the reason in m_objErrorInfo.
            EnumSet<EnDCAFunctionType> ensetStartModule = null;

            // communication types are told apart by their position in EnDCAComType
            switch (enDCAComType.ordinal()) {
                // The cases are tied to ordinal positions, so reordering the constants of
                // EnDCAComType changes which module set each type gets. Ordinal 0, and any ordinal
                // above 4, fall to the default branch. Ordinals 1 and 3 get identical sets.
                case 1:
                case 3:
                    // A normal start includes UIServTcpIP. The restart branch below is the same
                    // set without it: 16 modules here against 15 on restart. Both include
                    // CSRCComm.
                    if (!bRestartService) {
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CSRCComm,
                                EnDCAFunctionType.UIServTcpIP,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Info(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(false) DCA running mode is Interactive. Type: "
                                + enDCAComType);
                    } else {
                        //service restart
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CSRCComm,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Debug(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(true) Service restart (All modules Except TCPIPModule). Type: "
                                + enDCAComType);
                    }
                    // EnumSet keeps its own enum order, so the order in which modules are listed
                    // in these EnumSet.of calls has no effect on the result.
                    break;
                // Ordinal 2 never includes CSRCComm. A normal start gives 15 modules, and a
                // restart gives 14 because UIServTcpIP is also dropped.
                case 2:
                    if (!bRestartService) {
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.UIServTcpIP,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Info(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(false) DCA running mode is Non Interactive. Type: "
                                + enDCAComType);
                    } else {
                        // service restart
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.DevicePluginAutoUpdate,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.CSRCManagedInfoAutoRestore,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Debug(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(true) Service restart (All modules Except TCPIP and CSRCComm Module) Type: "
                                + enDCAComType);
                    }
                    break;
                // Ordinal 4 also never includes CSRCComm. It further leaves out
                // DevicePluginAutoUpdate and CSRCManagedInfoAutoRestore, giving 13 modules on a
                // normal start and 12 on restart.
                case 4:
                    if (!bRestartService) {
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.UIServTcpIP,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.FixOldData);
                        DCALogManager.Info(
                                "DCA Manager Module\tgetDCAModuleList(): bStopService(false) DCA running mode is non Interactive. Type: "
                                + enDCAComType);
                    } else {
                        // service restart
                        ensetStartModule = EnumSet.of(EnDCAFunctionType.CounterDataCollect,
                                EnDCAFunctionType.DeviceSearch,
                                EnDCAFunctionType.DeviceRegister,
                                EnDCAFunctionType.CounterHistoryDel,
                                EnDCAFunctionType.CommHistoryDel,
                                EnDCAFunctionType.NetworkDevExistChk,
                                EnDCAFunctionType.CSRCCommCheck,
                                EnDCAFunctionType.DevStatusGet,
                                EnDCAFunctionType.Backup,
                                EnDCAFunctionType.OperationHistDel,
                                EnDCAFunctionType.GatewayConnectionCheck,
                                EnDCAFunctionType.FixOldData);

                        DCALogManager
                                .Debug("DCA Manager Module\tgetDCAModuleList(): bStopService(true) Service restart (All modules Except TCPIP and CSRCComm Module) Type: "
                                        + enDCAComType);
                    }
                    break;
                // Any unmatched ordinal records error 17810 and leaves the set null. Nothing is
                // logged here, so the caller must read m_objErrorInfo to learn the reason.
                default:
                    // Error code and details setting.
                    m_objErrorInfo = new ErrorInfo(17810,
                            "getDCAModuleList: Invalid DCA communication type.");
                    break;
            }
            // Returns a new set on every call, so a caller may change it without affecting later
            // calls.
            return ensetStartModule;
        } catch (Exception ex) {
            // Error details and code setting.
            m_objErrorInfo = new ErrorInfo(17820, ex);

            // Also reached when enDCAComType is null, because calling ordinal() on null throws
            // NullPointerException. The error is recorded as 17820 and null is returned.
            return null;
        }
    }

    /**
     * This function calls CSRCManagedInfoAutoRestoreTask function to notify auto restore setting
     * 
     * Returns:
     * true- If successfully notify the auto restore setting
     * false- Otherwise
     */
    private boolean processMngDevAutoRestoreSettingNotify() {
        try {
            // The task field must have been set beforehand. While it is null, the method records
            // 19513, logs, and returns false without calling anything.
            if (this.m_objCSRCManagedInfoAutoRestoreTask == null) {
                m_objErrorInfo = new ErrorInfo(19513,
                        "processMngDevAutoRestoreSettingNotify(): Member (m_objCSRCManagedInfoAutoRestoreTask = null) is not initialized yet");
                DCALogManager.Error(
                        "DCA Manager Module\tInvalid member (processCSRCmngAutoRestoreSetting = null).",
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // Calls the CSRCMngAutoRestoreNotifySetChange function to notify the auto
            // restore setting change to CSRCManagedInfoAutoRestoreTask
            if (!m_objCSRCManagedInfoAutoRestoreTask.CSRCMngAutoRestoreNotifySetChange()) {
                // On failure the task's own ErrorInfo replaces m_objErrorInfo, so the caller sees
                // the reason the task reported rather than a code from this class.
                m_objErrorInfo = this.m_objCSRCManagedInfoAutoRestoreTask.getErrorInfo();
                DCALogManager
                        .Error("DCA Manager Module\tprocessMngDevAutoRestoreSettingNotify():Failed to notify auto restore setting to CSRCManagedInfoAutoRestoreTask.",
                                m_objErrorInfo.getDetailErrorCode(),
                                m_objErrorInfo.getException());
                return false;
            }

            DCALogManager
                    .Info("DCA Manager Module\tprocessMngDevAutoRestoreSettingNotify(): Auto restore setting successfully notified to CSRCManagedInfoAutoRestoreTask.");
            // True means only that the task accepted the change notification. What the task then
            // does with the new setting is up to the task.
            return true;
        } catch (Exception ex) {
            // Any exception, including one thrown inside the task's notify call, is recorded as
            // 19514, logged, and turned into false.
            m_objErrorInfo = new ErrorInfo(19514, ex);
            DCALogManager.Error(
                    "DCA Manager Module\tprocessMngDevAutoRestoreSettingNotify(): method failed(Exception)",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }

}
