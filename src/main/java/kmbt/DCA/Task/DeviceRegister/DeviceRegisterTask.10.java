/*
 * Compares device records and writes device registration rows into CSV files. The two comparison
 * methods copy the device ID and name (in ERP mode only) and the CommSerRegist value from a CSRC
 * record onto the DCA record passed in, and raise a shared Boolean flag when anything differs.
 * Each writer method follows the same steps: fetch the header items from DevInfoCSRCDataHelper,
 * build the header string and one data row from the same item list, then hand both to a
 * CSRCDataFileWriter along with a path taken from the current job. No method here throws; on any
 * failure it stores an ErrorInfo in m_objErrorInfo, logs it, and returns null or false.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.io.File;
import java.util.List;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataHelper;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.CSRCDataFileWriter;

/**
 * Holds the state of one registration job: the current job, the operate mode and communication
 * type, and the customer, department, sales, service and SE IDs. The private helpers below read
 * that state when they build CSV rows.
 */
public class DeviceRegisterTask implements Runnable  {
    /**
     * Holds the last failure seen by any helper. Each early return first assigns it, either with a
     * new code or with the ErrorInfo copied from the helper object that failed, so it always
     * describes the most recent null/false result.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Supplies the output CSV paths to the writer methods. It must be set before any writer runs;
     * if it is null, the path lookup throws, and the catch block turns that into a false result.
     */
    private RegisterDeviceInfo m_objCurrentJob;

    /**
     * Declared volatile so that values assigned on one thread are seen by the thread that runs
     * this task when it builds the register and update rows.
     */
    private volatile EnOperateMode m_enOperateMode;
    private volatile EnDCAComType m_enDCAComType;
    /**
     * These IDs are passed, in this order, to the register and update row builders; the temp row
     * builder never uses them.
     */
    private volatile String m_sSEID;
    private volatile String m_sCustID;
    private volatile String m_sDeptID;
    private volatile String m_sSalesID;
    private volatile String m_sServiceID;

    /**
     * Compare CSRC device information with DCA device information
     *
     * @param objCSRCDevice CSRC Device information
     * @param objDCADevice DCA Device information
     * @param enOpeMode Operation mode
     * @param objDCAInfoChange Set to true when information changed
     * @return Changed DCA device information, or null on error
     */
    private DeviceInfo getDCAInfoChange(DeviceInfo objCSRCDevice,
                                        DeviceInfo objDCADevice, 
                                        EnOperateMode enOpeMode,
                                        DataType<Boolean> objDCAInfoChange)
    {
        DeviceInfo objDCAChangedInfo = null;

        try
        {
            // The arguments are checked in order, and each one has its own code (18410 to 18413).
            // The logged code therefore shows which argument was null, even where the message text
            // repeats another argument's name.
            if(objCSRCDevice == null)
            {
                m_objErrorInfo = new ErrorInfo(18410,
                                               "getDCAInfoChange(): CSRCDevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): objCSRCDevice is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(objDCADevice == null)
            {
                m_objErrorInfo = new ErrorInfo(18411,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): objDCADevice is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(enOpeMode == null)
            {
                m_objErrorInfo = new ErrorInfo(18412,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(objCSRCDevice, objDCADevice, enOpeMode = " +
                                    enOpeMode + ", objDCAInfoChange): enOpeMode is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(objDCAInfoChange == null)
            {
                m_objErrorInfo = new ErrorInfo(18413,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): bDCAInfoChange is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // This assigns a reference, not a copy. Every setter below changes the caller's
            // objDCADevice directly, and the returned object is that same instance.
            objDCAChangedInfo = objDCADevice;

            // The device ID and name are taken from CSRC only in ERP mode. In any other mode, only
            // CommSerRegist can change.
            if(enOpeMode == EnOperateMode.ERP)
            {
                // A null CSRC ID is ignored, so it never clears the DCA value. For example, CSRC
                // "D1" against DCA "D0" sets the flag and the DCA ID becomes "D1", while CSRC null
                // leaves "D0" as it is.
                if(objCSRCDevice.getDeviceID() != null &&
                   !(objCSRCDevice.getDeviceID().equals(objDCADevice.getDeviceID())))
                {
                    // The flag is only ever set to true and never reset here. The caller must
                    // preset it to false, and the same holder can collect changes across several
                    // calls.
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceID(objCSRCDevice.getDeviceID());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                        "MacAddress = " + 
                                        objDCADevice.getMacAddress() + 
                                        ", DeviceID Change.");
                }

                // The name uses the same rule as the ID: the CSRC name wins only when it is
                // non-null and differs. For example, CSRC "PrinterA" against DCA "PrinterB" sets
                // the flag and changes the DCA name to "PrinterA".
                if(objCSRCDevice.getDeviceName() != null &&
                   !(objCSRCDevice.getDeviceName().equals(objDCADevice.getDeviceName())))
                {
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceName(objCSRCDevice.getDeviceName());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", DeviceName Change.");
                }
            }

            // Checked in every operate mode and with no null guard, so the CSRC value always
            // replaces a DCA value that differs according to !=.
            if(objCSRCDevice.getCommSerRegist() != objDCADevice.getCommSerRegist())
            {
                objDCAInfoChange.setValue(true);
                objDCAChangedInfo.setCommSerRegist(objCSRCDevice.getCommSerRegist());
                DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", CommSerRegist Change.");
            }

            // Returns the same object as objDCADevice. Null is returned only by the argument
            // checks and the catch block, which is how callers tell a failure apart from "no
            // change".
            return objDCAChangedInfo;
        }
        catch(Exception ex)
        {
            // Catches any runtime failure from the getters or setters, reports it as code 18414,
            // and returns null. The change flag may already be true at that point.
            m_objErrorInfo = new ErrorInfo(18414, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): Exception occured.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Runs the same comparison as getDCAInfoChange: it mutates objDCADevice in place, changes ID
     * and name only in ERP mode, always syncs CommSerRegist, and raises the flag on any change.
     * Its failures are recorded under the 19350 to 19358 codes instead of 18410 to 18414.
     */
    private DeviceInfo getUpdatedDCAInfoChange(DeviceInfo objCSRCDevice,
                                               DeviceInfo objDCADevice, 
                                               EnOperateMode enOpeMode,
                                               DataType<Boolean> objDCAInfoChange)
    {
        DeviceInfo objDCAChangedInfo = null;

        try
        {
            // Null checks map to codes 19350 (CSRC), 19351 (DCA), 19352 (mode) and 19353 (flag
            // holder), each followed by a null return.
            if(objCSRCDevice == null)
            {
                m_objErrorInfo = new ErrorInfo(19350,
                                               "getDCAInfoChange(): CSRCDevice is null.");
                return null;
            }

            if(objDCADevice == null)
            {
                m_objErrorInfo = new ErrorInfo(19351,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): objDCADevice is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(enOpeMode == null)
            {
                m_objErrorInfo = new ErrorInfo(19352,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(objCSRCDevice, objDCADevice, enOpeMode = " +
                                    enOpeMode + ", objDCAInfoChange): enOpeMode is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            if(objDCAInfoChange == null)
            {
                m_objErrorInfo = new ErrorInfo(19353,
                                               "getDCAInfoChange(): objDCADevice is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): bDCAInfoChange is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return null;
            }

            // The same reference as the caller's DCA object, so the setters below change the
            // caller's record.
            objDCAChangedInfo = objDCADevice;

            // As in getDCAInfoChange, the ID and name are compared only in ERP mode, and a null
            // CSRC value never overwrites.
            if(enOpeMode == EnOperateMode.ERP)
            {
                if(objCSRCDevice.getDeviceID() != null &&
                   !(objCSRCDevice.getDeviceID().equals(objDCADevice.getDeviceID())))
                {
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceID(objCSRCDevice.getDeviceID());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                        "MacAddress = " + 
                                        objDCADevice.getMacAddress() + 
                                        ", DeviceID Change.");
                }

                if(objCSRCDevice.getDeviceName() != null &&
                   !(objCSRCDevice.getDeviceName().equals(objDCADevice.getDeviceName())))
                {
                    objDCAInfoChange.setValue(true);
                    objDCAChangedInfo.setDeviceName(objCSRCDevice.getDeviceName());
                    DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", DeviceName Change.");
                }
            }

            // CommSerRegist is synced whatever the mode.
            if(objCSRCDevice.getCommSerRegist() != objDCADevice.getCommSerRegist())
            {
                objDCAInfoChange.setValue(true);
                objDCAChangedInfo.setCommSerRegist(objCSRCDevice.getCommSerRegist());
                DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): " +
                                            "MacAddress = " + 
                                            objDCADevice.getMacAddress() + 
                                            ", CommSerRegist Change.");
            }

            return objDCAChangedInfo;
        }
        catch(Exception ex)
        {
            // Any exception is recorded as code 19358, and null is returned.
            m_objErrorInfo = new ErrorInfo(19358, ex);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDCAInfoChange(): Exception occured.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Get CSV file path
     *
     * @param sFileName CSV file name
     * @param sExtension CSV file extension
     * @return CSV file path
     * 
     */
    private String getCSVFilepath(String sFileName, String sExtension)
    {
        DCAUtility objUtil = null;
        String sTempFolderpath = "";
        String sCSVPath = "";

        try
        {
            objUtil = new DCAUtility();

            // The temp folder path comes from DCAUtility. When it is null or empty, the error
            // details are taken from that utility's own ErrorInfo.
            sTempFolderpath = objUtil.getTempFolderPath();

            if(sTempFolderpath == null ||
               sTempFolderpath.isEmpty())
            {
                m_objErrorInfo = objUtil.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getCSVFilepath(): Failed to get Temp Folder path.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            }

            // The extension is appended directly, so it must include its dot. For example, folder
            // "/tmp", name "dev" and extension ".csv" give "/tmp/dev.csv" where the separator is
            // "/".
            sCSVPath = sTempFolderpath + File.separator + sFileName + sExtension;

            DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->getCSVFilepath(): Filepath = " + sCSVPath);

            return sCSVPath;
        }
        catch(Exception e)
        {
            // An exception is recorded as code 18715, and the method returns null instead of a
            // path.
            m_objErrorInfo = new ErrorInfo(18715, e); 
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getCSVFilepath(): Exception Occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Write information of added device into register device csv file
     *
     * @param objDeviceInfo Added device information
     * @return Write success(True)/Write failed(False)
     * 
     */
    private boolean writeToRegisterDeviceCSV(DeviceInfo objDeviceInfo)
    {
        CSRCDataFileWriter objCSRCDataFileWriter = null;
        DevInfoCSRCDataHelper objDevInfoDataHelper = null;
        List<String> lstDevCreateFileHeaderItems = null;
        String sDevCreateFileHeader = "";
        String sData = "";
        try
        {
            // A null device gives code 18419 and false before any helper or file work starts.
            if(objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(18419,
                                               "writeToRegisterDeviceCSV(objDeviceInfo): objDeviceInfo is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): DeviceInfo is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            
            objDevInfoDataHelper = new DevInfoCSRCDataHelper();

            // The same header item list drives both the header string and the data row, which
            // keeps the columns of each row in line with the header.
            lstDevCreateFileHeaderItems = objDevInfoDataHelper.getDevCreateFileHeaderItems();
            if(lstDevCreateFileHeaderItems == null)
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): RegisterDevice CSV File HeaderItems list is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // A null or empty header counts as failure, and the error details are copied from the
            // helper.
            sDevCreateFileHeader = objDevInfoDataHelper.getDevCreateFileHeader(lstDevCreateFileHeaderItems);
            if(sDevCreateFileHeader == null || sDevCreateFileHeader.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): RegisterDevice CSV File Header String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // This changes the caller's DeviceInfo before the write is attempted. The device stays
            // marked Managed even if a later step returns false.
            objDeviceInfo.setManageFlag(EnDevMng.Managed);
            // An empty serial number is replaced with a placeholder before the row is built. A
            // null serial number makes equals throw instead, and the catch turns that into code
            // 18420 and false.
            if(objDeviceInfo.getSerialNumber().equals(""))
            {
                objDeviceInfo.setSerialNumber("dummySerialDCA");
            }

            // The register row combines the device with the customer, department, sales, service
            // and SE IDs, the operate mode and the communication type. A null or empty result
            // counts as failure.
            sData = objDevInfoDataHelper.getDevCreateFileData(objDeviceInfo,
                                                              m_sCustID,
                                                              m_sDeptID,
                                                              m_sSalesID,
                                                              m_sServiceID,
                                                              m_sSEID,
                                                              lstDevCreateFileHeaderItems,
                                                              m_enOperateMode, 
                                                              m_enDCAComType);
            if(sData == null || sData.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): RegisterDevice CSV File Data String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
        
            // The writer is built with the header string, then writeDevCntrData gets the target
            // path and the single data row. Its own ErrorInfo explains a false result.
            objCSRCDataFileWriter = new CSRCDataFileWriter(sDevCreateFileHeader);

            // The target path comes from the current job's register device CSV path.
            if(!(objCSRCDataFileWriter.writeDevCntrData(m_objCurrentJob.getRegisterDeviceCSVFilepath(),
                                                        sData)))
            {
                m_objErrorInfo = objCSRCDataFileWriter.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): Failed to write data to CSV File.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            return true;
        }
        catch(Exception e)
        {
            // Any exception is recorded as code 18420, and false is returned.
            m_objErrorInfo = new ErrorInfo(18420, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): Exception occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }

    /**
     * Write information of added device into temporary register device csv file
     *
     * @param objDeviceInfo Added device information
     * @return Write success(True)/Write failed(False)
     * 
     */
    private boolean writeToTempRegisterDeviceCSV(DeviceInfo objDeviceInfo)
    {
        CSRCDataFileWriter objCSRCDataFileWriter = null;
        DevInfoCSRCDataHelper objDevInfoDataHelper = null;
        List<String> lstDevCreateTempFileHeaderItems = null;
        String sDevCreateTempFileHeader = "";
        String sData = "";

        try
        {
            // A null device gives code 18740 and false.
            if(objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(18740,
                                               "writeToTempRegisterDeviceCSV(objDeviceInfo): DeviceInfo is null.");
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): DeviceInfo is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
            
            objDevInfoDataHelper = new DevInfoCSRCDataHelper();

            // The temp file uses its own header item list, which feeds both the header and the row
            // below.
            lstDevCreateTempFileHeaderItems = objDevInfoDataHelper.getDevCreateTempFileHeaderItems();
            if(lstDevCreateTempFileHeaderItems == null)
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Temp RegisterDevice CSV File HeaderItems list is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            sDevCreateTempFileHeader = objDevInfoDataHelper.getDevCreateTempFileHeader(lstDevCreateTempFileHeaderItems);
            if(sDevCreateTempFileHeader == null || sDevCreateTempFileHeader.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Temp RegisterDevice CSV File Header String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // The temp row is built only from the device and the header items. No IDs, mode or
            // communication type are passed, and this method leaves the manage flag and serial
            // number unchanged.
            sData = objDevInfoDataHelper.getDevCreateTempFileData(objDeviceInfo, lstDevCreateTempFileHeaderItems);
            if(sData == null || sData.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Temp RegisterDevice CSV File Data String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
        
            objCSRCDataFileWriter = new CSRCDataFileWriter(sDevCreateTempFileHeader);

            // Like writeToRegisterDeviceCSV, this writes to the path from
            // getRegisterDeviceCSVFilepath, using the temp header and row.
            if(!(objCSRCDataFileWriter.writeDevCntrData(m_objCurrentJob.getRegisterDeviceCSVFilepath(),
                                                        sData)))
            {
                m_objErrorInfo = objCSRCDataFileWriter.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToTempRegisterDeviceCSV(objDeviceInfo): Failed to write data to CSV File.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            return true;
        }
        catch(Exception e) 
        {
            // Any exception is recorded as code 18741, and false is returned.
            m_objErrorInfo = new ErrorInfo(18741, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToRegisterDeviceCSV(objDeviceInfo): Exception occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }

    /**
     * Write information of added device into updated register device csv file
     *
     * @param objDeviceInfo Added device information
     * @return Write success(True)/Write failed(False)
     * 
     */
    private boolean writeToUpdateRegisteredDeviceCSV(DeviceInfo objDeviceInfo)
    {
        CSRCDataFileWriter objCSRCDataFileWriter = null;
        DevInfoCSRCDataHelper objDevInfoDataHelper = null;
        List<String> lstDevUpdateFileHeaderItems = null;
        String sDevUpdateFileHeader = "";
        String sData = "";
        try 
        {
            // A null device gives code 18421 and false.
            if(objDeviceInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(18421,
                                               "writeToUpdateRegisteredDeviceCSV(objDeviceInfo): objDeviceInfo is null.");

                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): DeviceInfo is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            objDevInfoDataHelper = new DevInfoCSRCDataHelper();

            // The update file uses the device-info update header items, and the same list builds
            // both the header and the row.
            lstDevUpdateFileHeaderItems = objDevInfoDataHelper.getDevInfoUpdateFileHeaderItems();
            if(lstDevUpdateFileHeaderItems == null)
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): UpdateDevice CSV File HeaderItems list is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            sDevUpdateFileHeader = objDevInfoDataHelper.getDevInfoUpdateFileHeader(lstDevUpdateFileHeaderItems);
            if(sDevUpdateFileHeader == null || sDevUpdateFileHeader.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): UpdateDevice CSV File Header String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            // The update row takes the same IDs as the register row and the communication type,
            // but not the operate mode.
            sData = objDevInfoDataHelper.getDevInfoUpdateFileData(objDeviceInfo,
                                                                  m_sCustID,
                                                                  m_sDeptID,
                                                                  m_sSalesID,
                                                                  m_sServiceID,
                                                                  m_sSEID,
                                                                  lstDevUpdateFileHeaderItems,
                                                                  m_enDCAComType);

            if(sData == null || sData.isEmpty())
            {
                m_objErrorInfo = objDevInfoDataHelper.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): UpdateDevice CSV File Data String is null.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }

            objCSRCDataFileWriter = new CSRCDataFileWriter(sDevUpdateFileHeader);

            // The update row goes to the current job's update device CSV path, which differs from
            // the path the two register writers use.
            if(!(objCSRCDataFileWriter.writeDevCntrData(m_objCurrentJob.getUpdateDeviceCSVFilepath(),
                                                        sData)))
            {
                m_objErrorInfo = objCSRCDataFileWriter.getErrorInfo();
                DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): Failed to write data to CSV File.",
                                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return false;
            }
                    
            return true;
        }
        catch(Exception e) 
        {
            // Any exception is recorded as code 18422, and false is returned.
            m_objErrorInfo = new ErrorInfo(18422, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->writeToUpdateRegisteredDeviceCSV(objDeviceInfo): Exception occurred.",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return false;
        }
    }
}
