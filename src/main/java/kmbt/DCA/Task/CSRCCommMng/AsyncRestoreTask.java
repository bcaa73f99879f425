/*
 * Runs the child process manager's settignRestore call on whichever thread executes this Runnable,
 * so a caller can start a setting restore without waiting for it to finish. The constructor
 * captures the setting data, job ID and start time, and run passes them on unchanged and in that
 * order. No failure reaches the caller: ThreadDeath is swallowed without a trace and any other
 * exception is only logged with code 18179, so no result or error comes back.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.util.Date;

import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Logging.DCALogManager;

/**
 * Runnable helper class, which launch SettingRestore API
 * in asynchronous manner.
 * 
 */
class AsyncRestoreTask implements Runnable
{
    // Reference of child process manger, to call SettingRestore API.
    private DCAChildProcessMng m_objChildMng;
    
    // Application setting data passed to the setting restore.
    private String m_sAppSettingData;
    
    // JOB ID of triggered setting restore.
    private String m_sJobID;
    
    // Job running time stamp.
    private Date m_dtStartTime;
    
    /**
     * Constructor of AsyncRestoreTask class.
     * @param objChildMng - Reference of DCAChildProcessMng object.
     * @param sAppSettingData - Application setting data for triggered setting.
     * @param sJobID - Job ID of triggered setting.
     * @param dtStartTime - Traceable time stamp of job invocation.
     */
    public AsyncRestoreTask(DCAChildProcessMng objChildMng, String sAppSettingData,
                                String sJobID, Date dtStartTime)
    {
        m_objChildMng = objChildMng;
        m_sAppSettingData = sAppSettingData;
        m_sJobID = sJobID;
        m_dtStartTime = dtStartTime;
    }
    
    /**
     *  Public run method for launching SettingRestore API.
     */
    public void run()
    {
        try 
        {
            // The manager reference is not checked, so a null one lands in the generic exception
            // handler below.
            m_objChildMng.settignRestore(m_sAppSettingData, m_sJobID, m_dtStartTime);
        }
        catch (ThreadDeath e) 
        {
            // do nothing
        }
        catch (Exception e)
        {
            DCALogManager.Error("CSRC Communication Manager\t" + "Exceotion occured in run() of AsyncRestoreTask class.", 
                                18179, e);
        }
    }
}
