package kmbt.DCA.Task.TcpIpServer;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

/*
 * Manages the background thread that runs the TCP/IP server.
 */
public class TcpIpServerMng implements Runnable {

    private final int SLEEP_TIME = 100;
    private final int THREADCOUNT = 1;
    public static final int MAX_COUNTERJOB = 99;

    /**
     * Worker thread running this object's run method. It is null until start is called, and both
     * stop and isRunning treat null as "nothing running".
     */
    private Thread m_tcpIpServerThread = null;
    private DCATcpServer m_objTCPServer = null;
    private ManualResetEvent m_eventStop = null;
    /**
     * Holds the last failure recorded by start, stop or isRunning. Start resets it to null before
     * creating the thread, so callers should read it after a false return.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Set to true the moment stop begins and back to false by start or by any failing path of
     * stop, so callers can tell a requested shutdown from one that was not requested.
     */
    private boolean m_IsTaskStoppedOnRequest;
    private DCAChildProcessMng m_objChildMng;

    public TcpIpServerMng(DCAChildProcessMng objChildMng) {
        m_objChildMng = objChildMng;
        m_IsTaskStoppedOnRequest = false;
    }

    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    public boolean getTaskStoppedOnRequest() {
        return m_IsTaskStoppedOnRequest;
    }

    /**
     * Starts operation of Server
     *
     * @return True or False
     */
    public boolean start() {
        // Stays false on every catch path; success returns true directly from inside the try
        // block.
        boolean bRet = false;
        try {
            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP　Server starting(start method)");
            // A fresh unsignalled event replaces any earlier one, so a set left over from a
            // previous stop is not seen through this field.
            m_eventStop = new ManualResetEvent(false);
            m_objErrorInfo = null;
            // A new Thread is built on each call; Thread.start throws IllegalThreadStateException
            // only when one Thread object is started twice, which the first catch maps to error
            // 15068.
            m_tcpIpServerThread = new Thread(this);
            m_tcpIpServerThread.start();
            m_IsTaskStoppedOnRequest = false;
            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP　Server started successfully");
            return true;

        } catch (IllegalThreadStateException ex) {
            m_objErrorInfo = new ErrorInfo(15068, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15069, ex);
        }
        return bRet;
    }

    /**
     * Stops operation of Server
     *
     * @param bWaitForStop whether to wait until the server thread has ended
     * @param nStopTimeout time to wait before the thread is stopped forcefully
     * @return True or False
     */
    public boolean stop(boolean bWaitForStop, int nStopTimeout) {
        boolean bRet = false;
        ScheduleTimer objTimer = null;
        try {

            // Set before any other step so it already reads true while the wait loop below runs;
            // every failure path clears it again before returning false.
            m_IsTaskStoppedOnRequest = true;

            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP server stop(bWaitForStop:" + bWaitForStop + ") request");

            // No thread was ever started, so there is nothing to stop and the request counts as
            // successful.
            if (m_tcpIpServerThread == null) {
                bRet = true;
                DCALogManager.Info("TCP IP Manager Module" + "\tstop(bWaitForStop:" + bWaitForStop + ") method completed successfully(m_tcpIpServerThread = null)");
                return bRet;
            } else {
                if (m_eventStop == null) {
                    m_eventStop = new ManualResetEvent(false);
                }
                // Signals the stop event. With bWaitForStop false the method returns true right
                // after this, without checking that the thread has ended.
                m_eventStop.set();
                bRet = true;

                if (bWaitForStop == true) {
                    objTimer = new ScheduleTimer();

                    // The timer runs with nStopTimeout as its interval. If it cannot start, the
                    // stop event is already set, but the method returns false with the timer's
                    // error and the flag cleared.
                    if (objTimer.startIntervalTimer(0, 0, nStopTimeout) == false) {
                        m_objErrorInfo = objTimer.getErrorInfo();
                        m_IsTaskStoppedOnRequest = false;
                        return false;
                    } else {
                        // Polls isAlive every 10 ms. After the timeout it calls stopForcefully on
                        // each pass until the thread is dead, so the loop exits only once the
                        // thread has ended.
                        while (isRunning() == true) {
                            if (objTimer.isTimeout()) {
                                stopForcefully();
                            }
                            Thread.sleep(10);
                        }

                        bRet = true;
                    }
                }
            }
            DCALogManager.Info("TCP IP Manager Module" + "\tTCPIP server stop(bWaitForStop:" + bWaitForStop + ") request finished successfully");
            return bRet;

        } catch (ThreadDeath death) {
            // abnormal termination of thread is normal outcome
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(15749, ex);
        } catch (InterruptedException ex) {
            m_objErrorInfo = new ErrorInfo(15070, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15071, ex);
        }
        m_IsTaskStoppedOnRequest = false;
        return false;
    }

    /**
     * To know whether service is running or not
     *
     * @return True or False
     */
    public boolean isRunning() {
        boolean bRet = false;
        try {

            // A thread that was never created is reported as not running rather than raising an
            // error.
            if (m_tcpIpServerThread == null) {
                return bRet;
            }

            bRet = m_tcpIpServerThread.isAlive();

        } catch (ThreadDeath e) {
            // abnormal termination of thread is normal outcome
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15750, ex);
            DCALogManager.Error("TCP IP Manager Module" + "\tDCA Setting Backup Periodic Task is running check failed(Exception)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
        }
        return bRet;
    }

    /*
     * Terminates the server thread if it is still alive.
     */
    public void stopForcefully() {
        try {
            // The isRunning check skips the stop call and the error log for a thread that has
            // already finished.
            if (m_tcpIpServerThread != null && isRunning()) {
                // Thread.stop makes the target thread throw ThreadDeath wherever it is executing;
                // the caller's loop keeps polling until isAlive turns false.
                m_tcpIpServerThread.stop();

                DCALogManager.Error("TCP IP Manager Module" + "\tstopForcefully(): Forcefully stopped.",
                        16193);
            }
        } catch (SecurityException ex) {
            // Thread.stop raises SecurityException when the caller is not permitted to modify the
            // target thread; the error is logged and the thread is left running.
            DCALogManager.Error("TCP IP Manager Module" + "\tstopForcefully(): SecurityException while terminating thread.",
                    16194, ex);
        } catch (Exception ex) {
            DCALogManager.Error("TCP IP Manager Module" + "\tstopForcefully(): Exception while terminating thread.",
                    16195, ex);
        }
    }
}
