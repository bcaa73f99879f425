/*
 * Forwards setting-change events to the periodic tasks and managers that own each setting, with
 * one private process method per kind of change. Every method follows the same path: check that
 * each task it needs is set, call that task's change method, then log and return true. Failure
 * never escapes as an exception. A null task, a false result or any Exception ends the method with
 * false, after it stores an ErrorInfo in the shared m_objErrorInfo and logs its detail code. The
 * task fields are only read here, so they must be assigned before a process method runs.
 */
package kmbt.DCA;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Task.CSRCCommCheck.CSRCCommCheckPeriodicTask;
import kmbt.DCA.Task.CSRCCommMng.CSRCCommMng;
import kmbt.DCA.Task.CommHistoryDelete.CommHistDelPeriodicTask;
import kmbt.DCA.Task.CounterDataCollection.CounterDataCollectPeriodicTask;
import kmbt.DCA.Task.DeviceRegister.DeviceRegisterPeriodicTask;
import kmbt.DCA.Task.DeviceSearch.DeviceSearchPeriodicTask;
import kmbt.DCA.Task.DeviceStatusCollect.DeviceStatusCollectPeriodicTask;
import kmbt.DCA.Task.GatewayConnCheck.GatewayConnCheckPeriodicTask;
import kmbt.DCA.Task.NetworkDevExistCheck.DevExistCheckPeriodicTask;

/**
 * Manages the DCA periodic tasks and passes setting changes on to them.
 * Each process method returns false and keeps the error information when a
 * task is not initialized or fails to apply the change.
 */
public class DCAChildProcessMng implements Runnable
{
	/**
	 * Last error recorded by any process method. Each failure replaces it, either with a new
	 * ErrorInfo carrying that method's own code or with the ErrorInfo taken from the failing task.
	 * Success paths never clear it, so after a true return it may still hold an older error.
	 */
	private ErrorInfo m_objErrorInfo;

    /**
     * Each process method null-checks the task or manager it calls before calling its change
     * method. A null field makes that method return false with a not-initialized code instead of
     * raising a NullPointerException out of the method.
     */
    private CSRCCommMng							m_objCSRCCommMng;
    private CounterDataCollectPeriodicTask		m_objCntDataCollecPerTsk;
    private DeviceSearchPeriodicTask			m_objDevSearchPerTsk;
    private DeviceRegisterPeriodicTask			m_objDevRegistPerTask;
    private CommHistDelPeriodicTask				m_objCommHistDelPeriodicTsk;
    private DevExistCheckPeriodicTask           m_objDevExistChkPerTsk;
    private CSRCCommCheckPeriodicTask           m_objCSRCCommChkTsk;
    private DeviceStatusCollectPeriodicTask 	m_objDevStatusGetPerTsk;
    /**
     * Declared volatile, so a reference written by one thread is seen by the next read of this
     * field on another thread.
     */
    private volatile WebIFWrapper				m_objWebIfWraper;
    private GatewayConnCheckPeriodicTask        m_objGatewayConnCheckPeriodicTask;

    /**
     * Forwards a device search schedule change to the device search task. Example: with
     * m_objDevSearchPerTsk still null it stores ErrorInfo 18415 and returns false without touching
     * any task. If devSrchScheduleSettingChanged() throws, the catch stores 18416 instead.
     */
    private boolean processDeviceSearch()
    {
        final String METHOD_NAME = "processDeviceSearch";
        // Starts false so every early return reports failure. It becomes true only after the task
        // has accepted the change.
        boolean blnRetVal = false;

        try
        {
            if (m_objDevSearchPerTsk == null)
            {
                m_objErrorInfo = new ErrorInfo(18415, "processDeviceSearch(): Member (m_objDevSearchPerTsk = null) is not initialized yet");
                DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objDevSearchPerTsk == null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return blnRetVal;
            }

            if (m_objDevSearchPerTsk.devSrchScheduleSettingChanged() == false)
            {
                // Takes the task's own ErrorInfo rather than building a new one, so the logged
                // detail code is the one the task recorded for its failure.
                m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
                DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): devSrchScheduleSettingChanged() is failed.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return blnRetVal;
            }

            DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME +"(): device search setting change function is successful.");
            blnRetVal = true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18416,ex);
            DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME +"(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
            blnRetVal = false;
        }
        return blnRetVal;
    }

	/**
	 * Forwards a retry notify setting change to three tasks in a fixed order: counter data
	 * collection, then device exist check, then device registration.
	 */
	private boolean processRetryNotify()
	{
		final String METHOD_NAME = "processRetryNotify";
		boolean blnRetVal = false;

		try
		{
			// CounterDataCollectPeriodicTask クラスの内部変数
			if (m_objCntDataCollecPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15761, "processRetryNotify(): Member (m_objCntDataCollecPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCntDataCollecPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

            // All three null checks run before any task is called, so a missing task stops the
            // method before any setting has been changed.
            if (m_objDevExistChkPerTsk == null)
			{
                m_objErrorInfo = new ErrorInfo(15762, "processRetryNotify(): Member (m_objDevExistChkPerTsk = null) is not initialized yet");
                DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevExistChkPerTsk = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevRegistPerTask == null)
			{
				m_objErrorInfo = new ErrorInfo(15415, "processRetryNotify(): Member (m_objDevRegistPerTask = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevRegistPerTask = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			// The tasks are updated one at a time and nothing is undone. If a later call returns
			// false, the earlier tasks keep the new setting while this method returns false, and
			// the later tasks are not called at all.
			if (m_objCntDataCollecPerTsk.retryNotifySettingChanged() == false)
			{
				m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set RetryNotify setting in CounterDataCollectPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): RetryNotify setting is set successfully in CounterDataCollectPerTsk.");

			// Reached only after the counter data collection task has accepted the change.
			if (m_objDevExistChkPerTsk.retryNotifySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set RetryNotify setting in DevExistChkPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): RetryNotify setting is set successfully in DevExistChkPerTsk.");

			// Reached only after both earlier tasks have accepted the change.
			if (m_objDevRegistPerTask.retryNotifySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set RetryNotify setting in DevRegisterPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): RetryNotify setting is set successfully in DevRegisterChkPerTsk.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Code 15763 covers an exception from any of the three calls, so the code alone does
			// not tell which task threw; the logged exception does.
			m_objErrorInfo = new ErrorInfo(15763, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards the CSRC communication failure notify change to the CSRC communication check task
	 * alone. Code 15764 marks a null task and 15765 an exception.
	 */
	private boolean processCSRCCommFailNotify()
	{
		final String METHOD_NAME = "processCSRCCommFailNotify";
		boolean blnRetVal = false;

		try
		{
			// Only one task is involved here, so unlike processRetryNotify a failure cannot leave
			// some tasks updated and others not.
			if (m_objCSRCCommChkTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15764, "processCSRCCommFailNotify(): Member (m_objCSRCCommChkTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCSRCCommChkTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objCSRCCommChkTsk.csrcCommFailNotifySetChange() == false)
			{
				m_objErrorInfo = m_objCSRCCommChkTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():Failed to set CSRCCommFailNotify setting in CSRCCommChkTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): CSRCCommFailNotify setting is set successfully in CSRCCommChkTsk.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15765, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}
		return blnRetVal;
	}

    /** Passes the gateway connection failure notify setting change to the gateway connection check task.
     * @return true if the setting change was applied, otherwise false
     */
    private boolean processGatewayConnFailNotify()
    {
        final String METHOD_NAME = "processGatewayConnFailNotify";
        boolean blnRetVal = false;

        try
        {
            // A null task gives code 16448 and no call is made. An exception thrown from the
            // change call gives 16449.
            if (m_objGatewayConnCheckPeriodicTask == null)
            {
                m_objErrorInfo = new ErrorInfo(16448, "processGatewayConnFailNotify(): Member (m_objGatewayConnCheckPeriodicTask = null) is not initialized yet");
                DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(processGatewayConnFailNotify = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return blnRetVal;
            }

            if (m_objGatewayConnCheckPeriodicTask.GatewayConnFailNotifySetChange() == false)
            {
                // On a false result the stored error comes from the gateway connection check task
                // itself.
                m_objErrorInfo = m_objGatewayConnCheckPeriodicTask.getErrorInfo();
                DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():Failed to set CSRCCommFailNotify setting in GatewayConnectionCheckTask.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                return blnRetVal;
            }

            DCALogManager.Info("DCA Manager Module\t" + "processCSRCCommFailNotify(): CSRCCommFailNotify setting is set successfully in GatewayConnectionCheckTask.");

            blnRetVal = true;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(16449, ex);
            DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
            return blnRetVal;
        }
        return blnRetVal;
    }

	/**
	 * Applies a connection setting change to the Web interface wrapper rather than to a periodic
	 * task.
	 */
	private boolean processCSRCConnectSetting()
	{
		boolean blnRetVal = false;
		final String METHOD_NAME = "processCSRCConnectSetting";

		try
		{
			if (m_objWebIfWraper == null)
			{
				m_objErrorInfo = new ErrorInfo(15776, "processCSRCConnectSetting(): Member (m_objWebIfWraper = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objWebIfWraper = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			// The result of connectionSettingChanged() is not checked; failure is reported through
			// WebIFException. That exception's own ErrorInfo is kept in place of a new code from
			// this class.
			try
            {
				m_objWebIfWraper.connectionSettingChanged();

            }
			catch (WebIFException ex)
			{
				m_objErrorInfo = ex.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set CSRC Connect Setting in WebIFWrapper.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): CSRC Connect Setting is set successfully in WebIFWrapper.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Exceptions other than WebIFException reach this outer catch and get code 15781.
			m_objErrorInfo = new ErrorInfo(15781, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards a CSRC device registration info change to the device registration task only. This
	 * is the same task that processRetry and processRetryNotify update, but reached through its
	 * csrcDevRegInfoSettingChanged() call.
	 */
	private boolean processCSRCDevRegInfo()
	{
		final String METHOD_NAME = "processCSRCDevRegInfo";
		boolean blnRetVal = false;

		try
		{
			if (m_objDevRegistPerTask == null)
			{
				// Code 15766 marks a null task; an exception during the change call gives 15767.
				m_objErrorInfo = new ErrorInfo(15766, "processCSRCDevRegInfo(): Member (m_objDevRegistPerTask = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objDevRegistPerTask = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevRegistPerTask.csrcDevRegInfoSettingChanged() == false)
			{
				m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + "Failed to set CSRCDevRegInfo setting in DevRegisterPerTsk" + "(" + METHOD_NAME + ").", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + "CSRCDevRegInfo setting is set successfully in DevRegisterPerTsk" + "(" + METHOD_NAME +  ").");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15767, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME+ " method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Applies a history save setting change by stopping and then starting the history delete task,
	 * not through a setting-changed call.
	 */
	private boolean processCommHistorySave()
	{
		final String METHOD_NAME = "processCommHistorySave";
		boolean blnRetVal = false;

		try
		{
			if (m_objCommHistDelPeriodicTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15782, "processCommHistorySave(): Member (m_objCommHistDelPeriodicTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objCommHistDelPeriodicTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			// Restart the task so that it picks up the new history save setting
			if (m_objCommHistDelPeriodicTsk.stopTask(true, 30) == false)
			{
				m_objErrorInfo = m_objCommHistDelPeriodicTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to stop Communication History Delete Periodic Task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Communication History Delete Periodic Task stoped successfully.");

			// If the start fails, the task has already been stopped. It stays stopped and the
			// method returns false with the task's error.
			if (m_objCommHistDelPeriodicTsk.startTask() == false)
			{
				m_objErrorInfo = m_objCommHistDelPeriodicTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to start Communication History Delete Periodic Task.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Communication History Delete Periodic Task started successfully.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Code 15784 covers an exception from either the stop or the start, so the task may be
			// running or stopped at this point.
			m_objErrorInfo = new ErrorInfo(15784, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME+ "():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards a retry setting change to the same three tasks, in the same order as
	 * processRetryNotify, but calls retrySettingChanged(). Its codes are 15769, 15770 and 15427
	 * for the three null tasks and 15771 for an exception.
	 */
	private boolean processRetry()
	{
		final String METHOD_NAME = "processRetry";
		boolean blnRetVal = false;

		try
		{
			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME + "():  method starting.");

			// As in processRetryNotify, every null check finishes before the first task is
			// changed.
			if (m_objCntDataCollecPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15769, "processRetry(): Member (m_objCntDataCollecPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCntDataCollecPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevExistChkPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(15770, "processRetry(): Member (m_objDevExistChkPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objDevExistChkPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevRegistPerTask == null)
			{
				m_objErrorInfo = new ErrorInfo(15427, "processRetry(): Member (m_objDevRegistPerTask = null) is not initialized yet.");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevRegistPerTask = null).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			// A false result from the device exist check or registration task leaves the tasks
			// before it already updated, since nothing is rolled back.
			if (m_objCntDataCollecPerTsk.retrySettingChanged() == false)
			{
				m_objErrorInfo = m_objCntDataCollecPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Retry setting in CounterDataCollectPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Retry setting event is set successfully in CounterDataCollectPerTsk.");

			if (m_objDevExistChkPerTsk.retrySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevExistChkPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Retry setting in DevExistChkPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Retry setting is set successfully in DevExistChkPerTsk.");


			if (m_objDevRegistPerTask.retrySettingChanged() == false)
			{
				m_objErrorInfo = m_objDevRegistPerTask.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Retry setting in DevRegisterPerTsk.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Retry setting is set successfully in DevRegisterPerTsk.");

			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME + "(): method completed.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			// Like processRetryNotify, one code covers an exception from any of the three tasks.
			m_objErrorInfo = new ErrorInfo(15771, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Forwards a polling interval change to the CSRC communication manager. This is the only
	 * method here that updates CSRCCommMng.
	 */
	private boolean processCSRCPollingInterval()
	{
		final String METHOD_NAME = "processCSRCPollingInterval";
		boolean blnRetVal = false;

		try
		{
			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME + " method starting.");

			// A null manager gives code 15772, and an exception anywhere in the try block gives
			// 15773.
			if (m_objCSRCCommMng == null)
			{
				m_objErrorInfo = new ErrorInfo(15772, "processCSRCPollingInterval(): Member (m_objCSRCCommMng = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + "Invalid member functions(m_objCSRCCommMng = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objCSRCCommMng.csrcPollingIntervalChanged() == false)
			{
				m_objErrorInfo = m_objDevSearchPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + "Failed to set CSRCPollingInterval setting in CSRCComm Manager(" + METHOD_NAME + ").", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + "CSRCPollingInterval setting is set successfully in CSRCComm Manager(" + METHOD_NAME + ").");

			blnRetVal = true;

			DCALogManager.Debug("DCA Manager Module\t" + METHOD_NAME +  " method completed.");
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15773, ex);
			DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME+ " method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}

	/**
	 * Passes the device status collect setting change to DeviceStatusCollectPeriodicTask.
	 * If the task is not set or fails to apply the change, the error information is
	 * kept and false is returned; otherwise true is returned.
	 */
	private boolean processStatusCollectSetting()
	{
		final String METHOD_NAME = "processStatusCollectSetting";
		boolean blnRetVal = false;

		try
		{
			// Codes 19216 and 19217 separate a null task from an exception thrown during the
			// change call.
			if (m_objDevStatusGetPerTsk == null)
			{
				m_objErrorInfo = new ErrorInfo(19216, "processStatusCollectSetting(): Member (m_objDevStatusGetPerTsk = null) is not initialized yet");
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Invalid member functions(m_objDevStatusGetPerTsk = null).",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
				return blnRetVal;
			}

			if (m_objDevStatusGetPerTsk.deviceStatusCollectSettingChanged() == false)
			{
				// The error stored here is the one recorded by DeviceStatusCollectPeriodicTask for
				// its failure, not a code from this class.
				m_objErrorInfo = m_objDevStatusGetPerTsk.getErrorInfo();
				DCALogManager.Error("DCA Manager Module\t" + METHOD_NAME + "(): Failed to set Device Status collect task setting  in DeviceStatusCollectPeriodicTask.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return blnRetVal;
			}

			DCALogManager.Info("DCA Manager Module\t" + METHOD_NAME + "(): Device Status collect task Setting is set successfully in DeviceStatusCollectPeriodicTask.");

			blnRetVal = true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19217, ex);
			DCALogManager.Error("DCA Manager Module\t" + "processCSRCConnectSetting():  method failed(Exception)" , m_objErrorInfo.getDetailErrorCode() , m_objErrorInfo.getException());
			return blnRetVal;
		}

		return blnRetVal;
	}
}
