/*
 * Keeps an XML file that records, for each processing step, its status, last execution time and
 * result, in a directory that depends on the operating system. Each public method takes one lock
 * shared by the whole class and stores the resolved file path in a field. It then reads the whole
 * file through JAXB into a CsrcDcaLastExecProc, changes the item list and writes the whole file
 * back. The private helpers read that path field, so it must be set before they run. Failures
 * never reach the caller as exceptions: methods return false or null and leave an ErrorInfo that
 * getErrorInfo exposes. On first use the file is created with six default entries.
 */
package kmbt.DCA.File.LastExecutionProcessState;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 *  （処理状態ファイル）
 */
public class LastProcExecSetting {

    /**
     * 本クラスのError情報
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * 処理状態ファイルパス
     */
    private String m_sProcExecFilePath;

    /**
     * Synchronize Object
     */
    private static final Object m_Lock = new Object();
    
    /**
     * Definition node number per file
     */
    private static final int NODE_COUNT = 6;
    
    /**
     * Get error information when error occurs 
     * @return Error Information
     */
    public ErrorInfo getErrorInfo() {
        // Returns whatever error was last recorded by any method of this instance. A successful
        // call never resets it, so it is only meaningful right after a call that returned false or
        // null.
        return m_objErrorInfo;
    } // getErrorInfo()

    /**
     * Create Execution Process File (if not exists) with default value
     * @return true: Execution Process file exists or was created with default data
     *         false: Fail to get file path or to create the file
     */
    public boolean initializeLastExecProcFile() {

        // m_Lock is static, so every instance in the JVM shares this lock and file access is
        // serialized across instances. It does not coordinate with other processes.
        synchronized (m_Lock) {
            File objFile = null;
            List<LastExecuteProcItem> lstLastProcExecInfo = null;
            LastExecuteProcItem objLastProcExecInfo;
    
            try {
                // The path is resolved again on every call and kept in the field, because
                // createNewFile, writeFileData and readFileData read m_sProcExecFilePath rather
                // than taking it as an argument.
                m_sProcExecFilePath = getLastExecProcFilePath();
    
                if (null == m_sProcExecFilePath || m_sProcExecFilePath.isEmpty()) {
                    // m_objErrorInfo is created in getLastExecProcFilePath()
                    return false;
                }
    
                objFile = new File(m_sProcExecFilePath);
    
                // Nothing to do because Execution Process file exists
                if (objFile.exists()) {
                    // An existing file is left as it is, even if it holds fewer than six entries;
                    // addEditLastExecProcData appends any missing process ID later.
                    return true;
                }
    
                // One default item is built per loop index, in a fixed order from DeviceSearching
                // to ReceivingDataFromCSRC, so the file lists entries in that order.
                lstLastProcExecInfo = new ArrayList<LastExecuteProcItem>();
    
                // Set default value to Last Execution Process Item object and add to object list
                for (int nIndex = 0; nIndex < NODE_COUNT; nIndex++) {
                    objLastProcExecInfo = new LastExecuteProcItem();
                    // Each index 0 to 5 maps to one process type. NODE_COUNT must stay equal to
                    // the number of cases here.
                    switch (nIndex) {
                    case 0:
                        objLastProcExecInfo.setProcessID(EnProcessType.DeviceSearching);
                        break;
                    case 1:
                        objLastProcExecInfo.setProcessID(EnProcessType.DeviceRegistration);
                        break;
                    case 2:
                        objLastProcExecInfo.setProcessID(EnProcessType.StatusRegistration);
                        break;
                    case 3:
                        objLastProcExecInfo.setProcessID(EnProcessType.CounterCollection);
                        break;
                    case 4:
                        objLastProcExecInfo.setProcessID(EnProcessType.CounterRegistration);
                        break;
                    case 5:
                        objLastProcExecInfo.setProcessID(EnProcessType.ReceivingDataFromCSRC);
                        break;
                    default:
                        // This is reached only if NODE_COUNT is raised without adding a matching
                        // case. In that case the method fails before anything is written, so no
                        // partial file is created.
                        m_objErrorInfo = new ErrorInfo(19220,
                                "initializeLastExecProcFile: Last Execution Process file Initialize fail (Invalid process type");
                        return false;
                    }
                    // Every default entry starts as Stopping, with an empty time string and result
                    // None, before any process has run.
                    objLastProcExecInfo.setStatus(EnLastProcExecStatus.Stopping);
                    objLastProcExecInfo.setLastExecutionTime("");
                    objLastProcExecInfo.setResult(EnLastProcExecRes.None);
    
                    // Add LastExecuteProcItem object to list
                    lstLastProcExecInfo.add(objLastProcExecInfo);
                }
    
                // If file has to be created
                if (!(createNewFile(lstLastProcExecInfo))) {
                    // ErrorInfo is set by createNewFile().
                    return false;
                }
    
                // True here means the file was newly written. The early return above covers a file
                // that already existed.
                return true;
            }
            catch (SecurityException ex) {
                // Each exception type gets its own error code. The final Exception catch must stay
                // last, because the more specific handlers above it would otherwise never be
                // reached.
                m_objErrorInfo = new ErrorInfo(
                        19826,
                        ex);
            }
            catch (UnsupportedOperationException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19221,
                        ex);
            }
            catch (ClassCastException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19222,
                        ex);
            }
            catch (NullPointerException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19223,
                        ex);
            }
            catch (IllegalArgumentException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19224,
                        ex);
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(
                        19225,
                        ex);
            }
        }

        // This is reached only after one of the catch blocks has recorded an error.
        return false;
    } // initializeLastExecProcFile()

    /**
     * Get last Execution Process data of process ID
     * @param enProcessType Process ID
     * @return null: Fail to find data for process ID
     *              or Invalid argument
     *         other: Last Execution Process Data of process ID 
     */
    public LastExecuteProcItem getProcesLastExecResult(EnProcessType enProcessType) {

        // The result is an object freshly unmarshalled on this call. Changing it does not touch
        // the file unless it is passed back through addEditLastExecProcData.
        synchronized (m_Lock) {
            File objFile = null;
            LastExecuteProcItem objProcInfo = null;
            LastExecuteProcItem objTempInfo;
            
            try {
                // Unlike setLastProcExecStatus, where null means all processes, a null process
                // type here is rejected.
                if (null == enProcessType) {
                    m_objErrorInfo = new ErrorInfo(
                            19827,
                            "getProcesLastExecResult: Argument Error(enProcessType == null)");
                    return objProcInfo;
                }
                
                m_sProcExecFilePath = getLastExecProcFilePath();
                
                if (null == m_sProcExecFilePath || m_sProcExecFilePath.isEmpty()) {
                    // m_objErrorInfo is created in getLastExecProcFilePath()
                    return objProcInfo;
                }
                
                objFile = new File(m_sProcExecFilePath);
                
                // A missing file yields null without recording an error. A null result can
                // therefore mean no file, no matching entry, or a failure, and only the last of
                // these updates ErrorInfo.
                if (!objFile.exists()) {
                    // Not exists in file
                    return objProcInfo;
                }
                
                
                CsrcDcaLastExecProc objCsrcDcaLastExecProc = new CsrcDcaLastExecProc();
                // readFileData fills this empty object in place, so it works as an output
                // parameter.
                if (!(readFileData(objCsrcDcaLastExecProc))) {
                    // ErrorInfo is set by readFileData().
                    return objProcInfo;
                }
                // Check list items
                for (int nIndex = 0; nIndex < objCsrcDcaLastExecProc.getLastExecuteProcInfo().getLastExeProcItemList().size(); nIndex++) {
                    // The list is scanned from the start, so if the file holds duplicate IDs the
                    // first one wins.
                    objTempInfo = objCsrcDcaLastExecProc.getLastExecuteProcInfo().getLastExeProcItemList().get(nIndex);
                    // Enum constants are singletons, so identity comparison with == is enough to
                    // match the process ID.
                    if (objTempInfo.getProcessID() == enProcessType) {
                        
                        // The item comes from the list just read and is returned directly without
                        // copying.
                        objProcInfo = objCsrcDcaLastExecProc.getLastExecuteProcInfo().getLastExeProcItemList().get(nIndex);
                        return objProcInfo;
                    }
                }
            }
            catch (SecurityException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19828,
                        ex);
            }
            catch (IndexOutOfBoundsException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19226,
                        ex);
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(
                        19227,
                        ex);
            }
            // Also reached when the scan finds no matching ID; in that case no error is recorded.
            return objProcInfo;
        }
    } // getProcesLastExecResult()

    /**
     * Add/Edit a item of Last Execution Process information in file
     * @param objLastProcExecInfo item of Last Execution Process information to edit (Exist data of same process ID)
     *                            item of Last Execution Process information to add to list (Zero (0) data of process ID)
     * @return true: Success to add/edit data in Execution process file
     *         fail: Invalid input parameter
     *               Fail to add/edit data in Execution process file
     */
    public boolean addEditLastExecProcData(LastExecuteProcItem objLastProcExecInfo) {

        // The read-modify-write cycle runs entirely under the lock, so concurrent callers in this
        // JVM cannot lose each other's updates.
        synchronized (m_Lock) {
            File objFile = null;
            List<LastExecuteProcItem> lstLastProcExecInfo = null;
            CsrcDcaLastExecProc objCsrcDcaLastExecProc = null;
            boolean bExist = false;
    
            try {
                // A null item is rejected before the file path is touched, so no file is created.
                if (null == objLastProcExecInfo) {
                    m_objErrorInfo = new ErrorInfo(
                            19829,
                            "addEditLastExecProcData: Invalid input parameter(objLastProcExecInfo == null).");
                    return false;
                }
    
                // Error is recorded, but processing continues
                if (null == objLastProcExecInfo.getStatus()) {
                    // A null status is not blocked. It is copied onto the stored item, and even if
                    // the method then returns true this error stays set.
                    m_objErrorInfo = new ErrorInfo(
                            19830,
                            "addEditLastExecProcData: Invalid status.(objLastProcExecInfo.getStatus() == null)");
                }
    
                // Of the three fields, only a null execution time stops the update.
                if (null == objLastProcExecInfo.getLastExecutionTime()) {
                    m_objErrorInfo = new ErrorInfo(
                            19831,
                            "addEditLastExecProcData: Invalid last execution date Time.(objLastProcExecInfo.getLastExecutionTime() == null)");
                    return false;
                }
    
                // Error is recorded, but processing continues
                if (null == objLastProcExecInfo.getResult()) {
                    // Like status, a null result is written through and leaves this error set even
                    // on success.
                    m_objErrorInfo = new ErrorInfo(
                            19832,
                            "addEditLastExecProcData: Invalid status.objLastProcExecInfo.getResult() == null)");
                }

                // The path is resolved only after the arguments pass, so invalid input never
                // creates the file.
                m_sProcExecFilePath = getLastExecProcFilePath();

                if (null == m_sProcExecFilePath || m_sProcExecFilePath.isEmpty()) {
                    // m_objErrorInfo is created in getLastExecProcFilePath()
                    return false;
                }

                objFile = new File(m_sProcExecFilePath);

                if (!(objFile.exists())) {
                    // initializeLastExecProcFile also synchronizes on m_Lock. Java monitors are
                    // reentrant, so this nested call does not block the thread that already holds
                    // the lock.
                    if (!(initializeLastExecProcFile())) {
                        // ErrorInfo is set by initializeLastExecProcFile().
                        return false;
                    }
                }
                objCsrcDcaLastExecProc = new CsrcDcaLastExecProc();
                // The file is read even when it was just created, so the update always starts from
                // what is on disk.
                if (!(readFileData(objCsrcDcaLastExecProc))) {
                    // ErrorInfo is set by readFileData().
                    return false;
                }

                // readFileData reports success for a missing file, so null parts of the read data
                // are checked here and reported as a missing file.
                if(null == objCsrcDcaLastExecProc.getFileInfo() || null == objCsrcDcaLastExecProc.getLastExecuteProcInfo()) {
                    m_objErrorInfo = new ErrorInfo(19833, "addEditLastExecProcData: File not Exists");
                    return false;
                }
                // This is the list held by the unmarshalled object, so the edits below change that
                // object directly.
                lstLastProcExecInfo = objCsrcDcaLastExecProc.getLastExecuteProcInfo().getLastExeProcItemList();

                // A null list becomes an empty one so the new item can still be appended.
                if (null == lstLastProcExecInfo) {
                    lstLastProcExecInfo = new ArrayList<LastExecuteProcItem>();
                }

                // The list is scanned from the end and the loop stops at the first match, so with
                // duplicate IDs only the last one is updated.
                for (int nI = lstLastProcExecInfo.size() - 1; nI >= 0; nI--) {
                    // The caller's process ID is compared by identity. A null ID matches only
                    // stored items whose ID is also null.
                    if (lstLastProcExecInfo.get(nI).getProcessID() == objLastProcExecInfo.getProcessID()) {
                        bExist = true;
                        // 該当項目の内容を更新
                        lstLastProcExecInfo.get(nI).setStatus(objLastProcExecInfo.getStatus());
                        // When a match exists its fields are copied one by one and the caller's
                        // object itself is not stored. When there is no match, the caller's object
                        // is appended as is.
                        lstLastProcExecInfo.get(nI).setLastExecutionTime(objLastProcExecInfo.getLastExecutionTime());
                        lstLastProcExecInfo.get(nI).setResult(objLastProcExecInfo.getResult());
                        lstLastProcExecInfo.get(nI).setLastExecutionTime(objLastProcExecInfo.getLastExecutionTime());
                        break;
                    }
                }

                // 存在しない
                if (!(bExist)) {
                    // The item is appended at the end, after the six default entries, when its ID
                    // is not present yet.
                    lstLastProcExecInfo.add(objLastProcExecInfo);
                }

                // ファイルに出力
                objCsrcDcaLastExecProc.getLastExecuteProcInfo().setLastExeProcItemList(lstLastProcExecInfo);
                // The list is set back on the root first because an empty replacement list, built
                // in the null case, is not otherwise attached. Then the whole file is rewritten
                // from the updated object.
                if (!(writeFileData(objCsrcDcaLastExecProc))) {
                    // m_objErrorInfo is creaed in writeFileData().
                    return false;
                }

                // True means the file on disk now holds the updated list.
                return true;
            }
            catch (SecurityException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19834,
                        ex);
            }
            catch (UnsupportedOperationException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19228,
                        ex);
            }
            catch (ClassCastException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19229,
                        ex);
            }
            catch (NullPointerException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19230,
                        ex);
            }
            catch (IllegalArgumentException ex) {
                m_objErrorInfo = new ErrorInfo(
                        19231,
                        ex);
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(
                        19232,
                        ex);
            }
        }
        // This is reached only after an exception handler has recorded an error code.
        return false;
    } // addEditLastExecProcData()

    /**
     * Edit status of Execution Process information in file by process ID
     * @param enProcessType process ID to edit status
     *        null: Change all process status to enStatus
     * @param enStatus new status of process to edit
     * @return true: Success to change status in Execution process file (By process ID or All)
     *         fail: Invalid input parameter
     *               Fail to change status in Execution process file
     */
    public boolean setLastProcExecStatus(EnProcessType enProcessType, EnLastProcExecStatus enStatus) {

        // The same read, modify and rewrite cycle as addEditLastExecProcData, but only the status
        // field changes.
        synchronized (m_Lock) {
            File objFile = null;
            List<LastExecuteProcItem> lstLastProcExecInfo = null;
            CsrcDcaLastExecProc objCsrcDcaLastExecProc = null;
    
            try {
                // Error is recorded, but processing continues
                if (null == enStatus) {
                    // A null status is still written, so it can clear the status of one process or
                    // of all processes, while this error stays set.
                    m_objErrorInfo = new ErrorInfo(
                            19835,
                            "setLastProcExecStatus: Invalid status.(enStatus == null)");
                }
    
                m_sProcExecFilePath = getLastExecProcFilePath();

                if (null == m_sProcExecFilePath || m_sProcExecFilePath.isEmpty()) {
                    // m_objErrorInfo is created in getLastExecProcFilePath()
                    return false;
                }
    
                objFile = new File(m_sProcExecFilePath);
    
                // A missing file is first created with default entries, so setting a status on a
                // fresh install works on those six entries.
                if (!(objFile.exists())) {
                    if (!(initializeLastExecProcFile())) {
                        // ErrorInfo is set by initializeLastExecProcFile().
                        return false;
                    }
                }
                objCsrcDcaLastExecProc = new CsrcDcaLastExecProc();
                if (!(readFileData(objCsrcDcaLastExecProc))) {
                    // ErrorInfo is set by readFileData().
                    return false;
                }

                // Guards against the missing-file success case of readFileData, the same way
                // addEditLastExecProcData does.
                if(null == objCsrcDcaLastExecProc.getFileInfo() || null == objCsrcDcaLastExecProc.getLastExecuteProcInfo()) {
                    m_objErrorInfo = new ErrorInfo(19836, "setLastProcExecStatus: File not Exists");
                    return false;
                }

                lstLastProcExecInfo = objCsrcDcaLastExecProc.getLastExecuteProcInfo().getLastExeProcItemList();
    
                if (null == lstLastProcExecInfo) {
                    lstLastProcExecInfo = new ArrayList<LastExecuteProcItem>();
                }
    
                // 該当項目の状況を変更
                for (int nI = lstLastProcExecInfo.size() - 1; nI >= 0; nI--) {
                    // A null process type does not break the loop, so every entry gets the new
                    // status. For example, with six entries all six change.
                    if (null == enProcessType) {
                        lstLastProcExecInfo.get(nI).setStatus(enStatus);
                    }
                    else {
                        // With a specific type, an ID not in the file changes nothing. The file is
                        // still rewritten and the method returns true.
                        if (lstLastProcExecInfo.get(nI).getProcessID() == enProcessType) {
                            lstLastProcExecInfo.get(nI).setStatus(enStatus);
                            // Because the scan runs from the end, only the last entry with this ID
                            // is changed.
                            break;
                        }
                    }
                }

                // ファイルに出力
                objCsrcDcaLastExecProc.getLastExecuteProcInfo().setLastExeProcItemList(lstLastProcExecInfo);
                // The list is written back even when nothing matched, so the file is rewritten on
                // every successful call.
                if (!(writeFileData(objCsrcDcaLastExecProc))) {
                    // m_objErrorInfo is creaed in writeFileData().
                    return false;
                }
                return true;
            }
            catch (SecurityException ex) {
                m_objErrorInfo = new ErrorInfo(
                    19837,
                    ex);
            }
            catch (UnsupportedOperationException ex) {
                m_objErrorInfo = new ErrorInfo(
                    19233,
                    ex);
            }
            catch (ClassCastException ex) {
                m_objErrorInfo = new ErrorInfo(
                    19234,
                    ex);
            }
            catch (NullPointerException ex) {
                m_objErrorInfo = new ErrorInfo(
                    19235,
                    ex);
            }
            catch (IllegalArgumentException ex) {
                m_objErrorInfo = new ErrorInfo(
                    19236,
                    ex);
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(
                        19237,
                        ex);
            }
        }
        return false;
    } // setLastProcExecStatus()

     /**
     * Delete LastExercutionProcStatusFile
     * @return true:Success to delete File, file does not exist or file path is not available
     *         false:Fail to delete File.
     */
    public boolean deleteLastExercutionProcStatusFile() {

        // Unlike the other public methods, this one takes the lock inside the try block, so any
        // exception is caught below with a single error code.
        File objFile = null;

        try {
            synchronized (m_Lock) {
                m_sProcExecFilePath = getLastExecProcFilePath();
                if (null == m_sProcExecFilePath || m_sProcExecFilePath.isEmpty()) {
                    // m_objErrorInfo is created in getLastExecProcFilePath()
                    return true;
                }
                objFile = new File(m_sProcExecFilePath);
                // A file that is already absent counts as deleted and returns true without
                // recording anything.
                if (objFile.exists()) {
                    // File.delete reports failure through its return value rather than an
                    // exception, so false is turned into an error here.
                    if(! objFile.delete()) {
                        m_objErrorInfo = new ErrorInfo(16168, "LastExercutionProcStatusFile Delete Error");
                        return false;
                    }
                }
            }
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16169, ex);
            return false;
        }
        return true;
    } // deleteLastExercutionProcStatusFile()


    /**
     * Write data to Last Execution Process information to file
     * @param objCsrcDcaLastExecProc input data to write in file (must not null)
     * @return true: Success to write in file
     *         fail: Invalid argument
     *               Fail to write in file
     */
    private boolean writeFileData(CsrcDcaLastExecProc objCsrcDcaLastExecProc) {
        // The caller must already have set m_sProcExecFilePath, because this method writes to that
        // path without resolving it.
        OutputStreamWriter outStream = null;
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;

        try {
            if (null == objCsrcDcaLastExecProc) {
                m_objErrorInfo = new ErrorInfo(
                        19838,
                        "writeFileData : CsrcDcaLastExecProc Argument Error");
                return false;
            }

            // A new JAXB context is built on every write, bound only to the root class
            // CsrcDcaLastExecProc.
            jaxbcontext = JAXBContext.newInstance(new Class[] { CsrcDcaLastExecProc.class });
            objMarshaller = jaxbcontext.createMarshaller();
            // Formatted output makes the marshaller write indented XML with line breaks.
            objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));

            // ファイルに出力
            outStream = new OutputStreamWriter(new FileOutputStream(m_sProcExecFilePath, false), "UTF-8");
            // The stream was opened with append set to false, so this marshal replaces the whole
            // file content, encoded as UTF-8.
            objMarshaller.marshal(objCsrcDcaLastExecProc, outStream);
            // The stream is closed inside the try so that close errors map to the IOException
            // code. Setting it to null afterwards stops the finally block from closing it again.
            outStream.close();
            outStream = null;
            return true;
        }
        catch (UnsupportedEncodingException ex) {
            // The order of these catches matters: subclasses come before their parents.
            // UnsupportedEncodingException and FileNotFoundException come before IOException, and
            // PropertyException and MarshalException come before JAXBException.
            m_objErrorInfo = new ErrorInfo(
                    19839,
                    ex);
        }
        catch (FileNotFoundException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19840,
                    ex);
        }
        catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19841,
                    ex);
        }
        catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19842,
                    ex);
        }
        catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19843,
                    ex);
        }
        catch (PropertyException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19844,
                    ex);
        }
        catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19845,
                    ex);
        }
        catch (MarshalException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19846,
                    ex);
        }
        catch (JAXBException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19847,
                    ex);
        }
        catch (IOException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19848,
                    ex);
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(
                    19238,
                    ex);
        }
        finally {
            // This closes the stream only on the failure paths, where it is still open after an
            // exception.
            try {
                if (null != outStream) {
                    outStream.close();
                    outStream = null;
                }
            }
            catch (Exception ex) {
                // A failure while closing here is only logged. The method returns false because an
                // earlier handler has already recorded the main error.
                DCALogManager.Error("Last Execution Process File\tLastProcExecSetting Initialze fail",
                        19239,
                        ex);
            }
        }
        // This is reached only after an exception was handled.
        return false;
    } // writeFileData()

    /**
     * Get path of Last Execution Process file
     * @return path of file
     *         "": invalid OS or exception
     */
    private String getLastExecProcFilePath() {

        DCAUtility objUtil = null;
        // NOTSUPPORTED is the starting value; the switch below always sets enOSType to a real OS
        // result or exits through a catch.
        EnOSType enOSType = EnOSType.NOTSUPPORTED;
        String sCommEnvPath = "";
        String sDirectory = "";
        String sFilePath = "";

        try {
            objUtil = new DCAUtility();
            enOSType = objUtil.getOSType();
            // If getOSType returned null, switching on it throws NullPointerException, which maps
            // to its own code below.
            switch (enOSType) {
            case WINDOWS:
                // On Windows the base directory comes from WindowsEnvironment.getPath and is
                // passed to getLastProcExecutionDirectory. Linux uses a fixed constant of
                // DCAUtility instead.
                sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                sDirectory = objUtil.getLastProcExecutionDirectory(sCommEnvPath);
                break;

            case LINUX:
                sDirectory = objUtil.getLastProcExecutionDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
                break;

            // Any other OS returns an empty string, which every public caller treats as failure.
            default:
                m_objErrorInfo = new ErrorInfo(
                        19849,
                        "getLastProcExecutionFilePath : This OS is not supported");
                return "";
            }
            // The file name is fixed. For example, a directory D gives D, then the platform
            // separator, then LastExecuteProcInfo.xml.
            sFilePath = sDirectory + File.separator + "LastExecuteProcInfo.xml";
            return sFilePath;
        }
        catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19850,
                    ex);
        }
        catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19240,
                    ex);
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(
                    19241,
                    ex);
        }
        // Every exception path returns an empty string, never null, so callers test both null and
        // empty.
        return "";
    } // getLastExecProcFilePath()

    /**
     * Create file brand new
     * @param lstLastProcExeInfo Initial List of Last Execution Process Information 
     * @return true: Success to create new Execution process file with default value
     *         fail: Invalid argument
     *         or Fail to create new Execution process file with default value
     */
    private boolean createNewFile(List<LastExecuteProcItem> lstLastProcExeInfo) {

        // Like writeFileData, this relies on m_sProcExecFilePath having been set by the public
        // caller.
        CsrcDcaLastExecProc objCsrcDcaLastExecProc = null;
        File objFile = null;

        try {
            if (null == lstLastProcExeInfo) {
                m_objErrorInfo = new ErrorInfo(
                        19851,
                        "createNewFile: lstLastProcExeInfo Argument Error");
                return false;
            }

            objCsrcDcaLastExecProc = new CsrcDcaLastExecProc();
            // This relies on a freshly built CsrcDcaLastExecProc already holding a
            // LastExecuteProcInfo. If it did not, the NullPointerException would be caught under
            // its own code.
            objCsrcDcaLastExecProc.getLastExecuteProcInfo().setLastExeProcItemList(lstLastProcExeInfo);

            objFile = new File(m_sProcExecFilePath);
            // The result of mkdirs is not checked. If the directory still does not exist, the
            // write below fails and records the FileNotFoundException code.
            objFile.getParentFile().mkdirs();

            // writeFileData records its own error code, and that code is what the caller sees.
            if (!(writeFileData(objCsrcDcaLastExecProc))) {
                // ErrorInfo is set by writeFileData().
                return false;
            }

            return true;
        }
        catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19852,
                    ex);
        }
        catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19242,
                    ex);
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(
                    19243,
                    ex);
        }

        return false;
    } // createNewFile()

    /**
     * Read Execution process information from file
     * @param objCsrcDcaLastExecProc output data
     * @return true: Success to read Execution process information from file
     *         fail: Invalid argument
     *         or Fail to read value of Execution process information from file
     */
    private boolean readFileData(CsrcDcaLastExecProc objCsrcDcaLastExecProc) {
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        CsrcDcaLastExecProc temp = null;

        try {
            // The caller passes in the object to be filled, because a Java method cannot replace
            // its caller's reference.
            if (null == objCsrcDcaLastExecProc) {
                m_objErrorInfo = new ErrorInfo(
                        19853,
                        "readFileData: CsrcDcaLastExecProc Argument Error");
                return false;
            }

            objFile = new File(m_sProcExecFilePath);
            // A missing file counts as success: copyFrom receives null. Callers such as
            // addEditLastExecProcData check afterwards for null parts.
            if (!(objFile.exists())) {
                temp = null;
                objCsrcDcaLastExecProc.copyFrom(null);
                return true;
            }
            
            // The unmarshaller is bound only to CsrcDcaLastExecProc, the same root class that
            // writeFileData marshals.
            jaxbcontext = JAXBContext.newInstance(new Class[] { CsrcDcaLastExecProc.class });
            objUnmarshaller = jaxbcontext.createUnmarshaller();

            // Parse without DTDs and external entities
            XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
            // The unmarshaller reads from a reader built by this factory, so these two property
            // settings apply to the parse.
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // Try-with-resources closes the file stream even if unmarshalling throws. Closing the
            // XMLStreamReader does not close the underlying input stream.
            try (FileInputStream inStream = new FileInputStream(objFile)) {
                XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(inStream);
                // If the root element maps to another type, the cast throws ClassCastException,
                // which the final catch records.
                temp = (CsrcDcaLastExecProc)objUnmarshaller.unmarshal(xmlReader);
                xmlReader.close();
            }

            // This check covers an unmarshal that returns nothing without throwing, so a null
            // result is treated as a read failure.
            if (temp == null) {
                m_objErrorInfo = new ErrorInfo(
                        19854,
                        "Unmarshalled object is null");
                return false;
            }
            // The data is copied into the caller's object, since this method cannot return the
            // unmarshalled instance itself.
            objCsrcDcaLastExecProc.copyFrom(temp);
            return true;
        }
        catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19855,
                    ex);
        }
        catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19856,
                    ex);
        }
        catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19244,
                    ex);
        }
        catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19857,
                    ex);
        }
        catch (UnmarshalException ex) {
            // UnmarshalException is a subclass of JAXBException, so it must be caught first to get
            // its own code.
            m_objErrorInfo = new ErrorInfo(
                    19858,
                    ex);
        }
        catch (JAXBException ex) {
            m_objErrorInfo = new ErrorInfo(
                    19859,
                    ex);
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(
                    19245,
                    ex);
        }
        
        // This is reached only after a catch block; the caller's object may not have been filled.
        return false;
    } // readFileData()
} // LastProcExecSetting
