/*
 * Routes every counter-job operation to a CounterJobXmlSetting bound to one XML file,
 * CounterJobPeriodicSetting.xml. The constructor works out that file's folder once, from the
 * operating system DCAUtility reports, and must succeed before anything else. Each later call
 * opens a new CounterJobXmlSetting on that path, forwards its arguments unchanged, and returns the
 * result as is. The job methods never throw. They return false, null or -1 and leave an ErrorInfo
 * that getErrorInfo exposes. That ErrorInfo is either copied from the XML layer or built here from
 * a code and the caught exception.
 */
package kmbt.DCA.File.CounterJobSetting;

import java.io.File;
import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

public class CounterJobSetting
{
    /**
     * Static, so every instance shares it: each successful constructor call overwrites it, and all
     * instances then read the path set by the latest one.
     */
    private static String m_sCounterJobSettingFilePath;
    /**
     * Holds the last recorded failure. It is only ever assigned and never cleared, so after a
     * successful call it still holds the earlier error; read it only right after a call reported
     * failure.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Set in the constructor; every job method except the two file methods at the end switches on
     * it.
     */
    private EnOSType m_enOSType;

    public ErrorInfo getErrorInfo()
    {
        return m_objErrorInfo;
    }

    /**
     * Throws if DCAUtility fails or the OS is neither WINDOWS nor LINUX, so a constructed instance
     * always has one of those two types and a path built for it.
     */
    public CounterJobSetting() throws Exception 
    {
        try
        {
            DCAUtility objUtil = null;
            m_enOSType = EnOSType.NOTSUPPORTED;

            String sCommEnvPath = "";

            objUtil = new DCAUtility();
            m_enOSType = objUtil.getOSType();

            switch(m_enOSType)
            {
                case WINDOWS:
                    // On Windows the base folder comes from WindowsEnvironment.getPath with the
                    // argument 35, and getCommonAppSettingPath derives the settings folder from
                    // it.
                    sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                    // The file name is joined with the platform separator, giving <settings
                    // folder>\CounterJobPeriodicSetting.xml on Windows.
                    m_sCounterJobSettingFilePath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator + "CounterJobPeriodicSetting.xml";
                    break;

                case LINUX:
                    // On Linux the base folder is the fixed constant
                    // DCAUtility.DEF_LINUX_COMMON_ENV_PATH instead of an environment lookup; the
                    // file name is the same.
                    m_sCounterJobSettingFilePath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator + "CounterJobPeriodicSetting.xml";
                    break;

                default:
                    // Any other OS value ends here; the catch below records it and the constructor
                    // fails.
                    throw new Exception ("This OS is not supported");
            }
        }
        catch(Exception ex)
        {
            // Error 15135 covers every constructor failure, including the unsupported OS. The
            // exception is rethrown so the caller never receives an instance without a path.
            m_objErrorInfo = new ErrorInfo(15135, ex);
            throw ex;
        }
    }

    /**
     * Returns the parsed job list, or null on failure. When the XML layer returns null, its
     * ErrorInfo is copied; a caught exception is recorded as 15090 instead.
     */
    public List<CounterJobSetupInfo> getJobList()
    {
        CounterJobXmlSetting objXmlSetting = null;
        List<CounterJobSetupInfo> lstCounterJob = null;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    // A new CounterJobXmlSetting is built on every call, so each operation works
                    // on the file as it stands now and nothing is cached between calls.
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    lstCounterJob = objXmlSetting.getJobList();

                    // The XML layer signals failure with null, and its own ErrorInfo, which gives
                    // the reason, replaces this object's.
                    if(lstCounterJob == null)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                    }

                    return lstCounterJob;
                }

                case LINUX:
                {
                    // Same steps as the Windows branch; the only difference is the path chosen in
                    // the constructor.
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    lstCounterJob = objXmlSetting.getJobList();

                    if(lstCounterJob == null)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                    }

                    return lstCounterJob;
                }

                default:
                {
                    // For an unsupported OS, records 15089 and breaks out of the switch to the
                    // null return below.
                    m_objErrorInfo = new ErrorInfo(15089, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15090,ex);
        }

        // Reached only after the default branch or a caught exception.
        return null;
    }

    /**
     * Forwards all eleven arguments unchanged. Checking the schedule fields, and deciding what
     * bOverWrite does when sJobID already exists, is left to CounterJobXmlSetting.addJob. Returns
     * true only when that call does.
     */
    public boolean addJob(String sJobID, EnCntrJobType enJobType, EnCntrJobPeriodicType enCntrJobPeriodicType,
        EnCntrJobDevType enCntrJobDevType, String sDeviceID, EnCntrJobScheduleType enJobScheduleType, List<Short> lstDate, List<EnCntrJobScheduleDay> lstWeek, Date dtTime ,Date dtReservDate,boolean bOverWrite)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.addJob(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtReservDate,bOverWrite);
                    // On false, the XML layer's ErrorInfo replaces this object's before the method
                    // returns.
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.addJob(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtReservDate,bOverWrite);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    // Error codes come in pairs for each method: the first for an unsupported OS
                    // and the next for a caught exception, here 15091 and 15092.
                    m_objErrorInfo = new ErrorInfo(15091, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            // Any exception ends here and the method returns false, including one thrown while
            // constructing CounterJobXmlSetting.
            m_objErrorInfo = new ErrorInfo(15092,ex);
        }

        return false;
    }

    /**
     * Adds a job from only its ID, job type, periodic type and device type; no schedule, device ID
     * or dates are passed. Codes 15577 and 15578 record an unsupported OS and an exception.
     */
    public boolean addQuickJob(String   sJobID, EnCntrJobType enJobType,
                                 EnCntrJobPeriodicType enPeriiodicType,EnCntrJobDevType enJobDevType)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.addQuickJob(sJobID, enJobType,enPeriiodicType,enJobDevType);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.addQuickJob(sJobID, enJobType,enPeriiodicType,enJobDevType);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(15577, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15578,ex);
        }

        return false;
    }

    /**
     * Cancels the job through CounterJobXmlSetting.cancelJob. bDCAReq is passed through unchanged,
     * and its effect lies entirely in that method.
     */
    public boolean cancelJob(String sJobID, boolean bDCAReq)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.cancelJob(sJobID, bDCAReq);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.cancelJob(sJobID, bDCAReq);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(15093, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15094,ex);
        }

        return false;
    }

    /**
     * Pauses the job with sJobID; returns true only when the XML layer reports success, and
     * otherwise takes over its ErrorInfo.
     */
    public boolean pauseJob(String sJobID)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.pauseJob(sJobID);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.pauseJob(sJobID);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(15095, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15096,ex);
        }

        return false;
    }

    /**
     * Overload that rewrites a job's definition. It takes the same arguments as addJob except
     * bOverWrite; the status overload below updates run state instead.
     */
    public boolean editJob(String sJobID, EnCntrJobType enJobType, EnCntrJobPeriodicType enCntrJobPeriodicType,
        EnCntrJobDevType enCntrJobDevType, String sDeviceID, EnCntrJobScheduleType enJobScheduleType, List<Short> lstDate, List<EnCntrJobScheduleDay> lstWeek, Date dtTime ,Date dtResvDate)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    // The argument order must match CounterJobXmlSetting.editJob exactly. dtTime
                    // and dtResvDate are both Date, so swapping them would still compile but store
                    // the wrong values.
                    bResult = objXmlSetting.editJob(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtResvDate);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.editJob(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtResvDate);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(15097, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15098,ex);
        }

        return false;
    }

    /**
     * Overload that records run state: status, result, start time and done time. It uses codes
     * 17581 and 17582, not the 150xx range of the other overload.
     */
    public boolean editJob(String sJobID, EnCntrJobStatus enJobStatus, EnCntrJobResult enJobRes, Date startDate, Date donedate)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    // startDate and donedate are both Date, so the compiler cannot catch a swap;
                    // keep this order.
                    bResult = objXmlSetting.editJob(sJobID, enJobStatus, enJobRes, startDate, donedate);

                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.editJob(sJobID, enJobStatus, enJobRes, startDate, donedate);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(17581, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17582,ex);
        }

        return false;
    }

    /**
     * Changes only the job's status. The reason for a failure comes from the XML layer, or from
     * code 17575 or 17576.
     */
    public boolean setActiveStatus(String sJobID, EnCntrJobStatus enJobStatus)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.setActiveStatus(sJobID, enJobStatus);

                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.setActiveStatus(sJobID, enJobStatus);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(17575, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17576,ex);
        }

        return false;
    }




    /**
     * Restarts the job with sJobID through CounterJobXmlSetting.restartJob; codes 15099 and 15100
     * cover an unsupported OS and an exception.
     */
    public boolean restartJob(String sJobID)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.restartJob(sJobID);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.restartJob(sJobID);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(15099, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15100,ex);
        }

        return false;
    }

    /**
     * Returns the settings content as bytes from CounterJobXmlSetting.getData, or null on failure.
     * A null from the XML layer copies its ErrorInfo.
     */
    public byte[] getData()
    {
        CounterJobXmlSetting objXmlSetting = null;
        byte[] arBytes = null;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    arBytes = objXmlSetting.getData();

                    if(arBytes == null)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                    }

                    return arBytes;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    arBytes = objXmlSetting.getData();

                    if(arBytes == null)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                    }

                    return arBytes;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(15101, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15102,ex);
        }

        return null;
    }

    /**
     * Forwards the device ID list as is, including when it is empty or null, to
     * CounterJobXmlSetting.deleteCntrJob, which decides which jobs match.
     */
    public boolean deleteCntrJob(List<String> lstDeviceID)
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bResult = false;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.deleteCntrJob(lstDeviceID);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }
                    return true;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    bResult = objXmlSetting.deleteCntrJob(lstDeviceID);
                    if(!bResult)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return false;
                    }

                    return true;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(19418, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(19419,ex);
        }

        return false;
    }

    /**
     * Returns the number of periodic jobs, or a negative value on failure. A negative count from
     * the XML layer is returned as is, together with its ErrorInfo; the unsupported-OS and
     * exception paths return -1.
     */
    public int getPeriodicJobCount()
    {
        CounterJobXmlSetting objXmlSetting = null;
        // -1 is the failure value whenever no count was obtained.
        int nJobCOunt = -1;

        try
        {
            switch(m_enOSType)
            {
                case WINDOWS:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    nJobCOunt = objXmlSetting.getPeriodicJobCount();

                    // Both branches return the same count; the check only decides whether to copy
                    // the error.
                    if(nJobCOunt < 0)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return nJobCOunt;
                    }

                    return nJobCOunt;
                }

                case LINUX:
                {
                    objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
                    nJobCOunt = objXmlSetting.getPeriodicJobCount();

                    if(nJobCOunt < 0)
                    {
                        m_objErrorInfo = objXmlSetting.getErrorInfo();
                        return nJobCOunt;
                    }

                    return nJobCOunt;
                }

                default:
                {
                    m_objErrorInfo = new ErrorInfo(19420, "This OS is Not Supported...");
                    break;
                }
            }
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(19421,ex);
        }

        return -1;
    }

    /**
     * Unlike the job methods, this does not switch on the OS type, so it works whenever the
     * constructor succeeded. A false result copies the XML layer's ErrorInfo; an exception records
     * 15954.
     */
    public boolean isCounterJobFileExist()
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bFileExist = false;

        try
        {
            objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
            bFileExist = objXmlSetting.isCounterJobFileExist();

            if(!bFileExist)
            {
                m_objErrorInfo = objXmlSetting.getErrorInfo();
            }
            return bFileExist;
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15954,ex);
            return false;
        }
    }

    /**
     * Deletes the settings file through the XML layer. The local named bFileExist actually holds
     * the delete result, true when deletion succeeded. Exceptions record 15967.
     */
    public boolean deleteCounterJobFile()
    {
        CounterJobXmlSetting objXmlSetting = null;
        boolean bFileExist = false;

        try
        {
            objXmlSetting = new CounterJobXmlSetting(m_sCounterJobSettingFilePath);
            bFileExist = objXmlSetting.deleteCounterJobFile();

            if(!bFileExist)
            {
                m_objErrorInfo = objXmlSetting.getErrorInfo();
            }
            return bFileExist;
        }

        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15967,ex);
            return false;
        }
    }

}
