/*
 * Runs a background thread that periodically checks two gateway endpoints and emails a
 * notification when the checks keep failing. The remote check reads its URL and credentials from
 * the app settings, goes through a proxy if one is configured, and authenticates to that proxy
 * with either Kerberos or Basic. The local check builds an HTTP URL from this host's address, the
 * configured port and the last part of the configured local directory. startTask creates the stop
 * and settings-changed events and runs run on a new thread. stopTask sets the stop event and can
 * wait for the thread to end, stopping it forcefully after a timeout.
 * GatewayConnFailNotifySetChange starts the thread if it is not running, otherwise signals it to
 * reload settings.
 */
package kmbt.DCA.Task.GatewayConnCheck;

import java.io.File;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AppSetting.Authentication;
import kmbt.DCA.File.AppSetting.CSRCConnectSetup;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnAuthentication;
import kmbt.DCA.File.AppSetting.GatewayCommErrNotify;
import kmbt.DCA.File.AppSetting.GatewayServerConfig;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;

import org.apache.hc.client5.http.SystemDefaultDnsResolver;
import org.apache.hc.client5.http.auth.AuthSchemeFactory;
import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.KerberosConfig;
import org.apache.hc.client5.http.auth.KerberosCredentials;
import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.cookie.BasicCookieStore;
import org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider;
import org.apache.hc.client5.http.impl.auth.BasicSchemeFactory;
import org.apache.hc.client5.http.impl.auth.KerberosSchemeFactory;
import org.apache.hc.client5.http.impl.auth.SPNegoSchemeFactory;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.http.io.HttpClientResponseHandler;

public class GatewayConnCheckPeriodicTask implements Runnable 
{
	
	//=========================================================================
	// CONSTANT
	//=========================================================================
	private final int SLEEP_TIME 				= 5;    //= Delay between two loops.
	/**
	 * Only exactly 200 counts as success; any other status, including other 2xx codes, is treated
	 * as a failed check.
	 */
	private final int RESPONCE_SUCCESS 				= 200;
	/**
	 * Used only when the stored interval is negative; a stored zero is kept as is. The value is
	 * logged as minutes.
	 */
	private final int DEF_COMMCHECKINTERVAL = 10;//- default gateway communication check time interval
	private final String PROPERTY_USER_AGENT 		= "User-Agent";
	private final String USER_AGENT_MOZILA 			= "Mozilla/5.0";
	private final String PROPERTY_AUTHENTICATION 	= "Authorization";
	private final String AUTHENTICATION_BASIC 		= "Basic";
	private final String HTTP 						= "http://";
	
	
	//=========================================================================
	// MEMBER VARIABLES
	//=========================================================================
	private DCAChildProcessMng 		m_objDCAChildProcessMng;
	/**
	 * Replaced on each successful startTask; a finished thread is never reused.
	 */
	private Thread 					m_GatewayCommCheckThread;		//= Thread for gateway communication
	/**
	 * Checked by run at the top of every loop iteration; once set, the loop ends.
	 */
	private ManualResetEvent 		m_eventStop;					//= Stop event for thread
	/**
	 * Written both by the caller's thread and by the worker thread, so it may be overwritten by
	 * either side.
	 */
	private ErrorInfo 				m_objErrorInfo;					//= Last error information
	/**
	 * Static, so every instance of this class shares one monitor. Java monitors are reentrant, so
	 * isTaskRunning can lock it again while GatewayConnFailNotifySetChange already holds it.
	 */
	private static final Object 	m_Lock 	   			= new Object();	//= Object for locking task.
	/**
	 * Set by GatewayConnFailNotifySetChange and reset by run after a successful reload, both while
	 * holding m_Lock, so a signal cannot be lost between the reload and the reset.
	 */
	private ManualResetEvent 		m_bSettingChanged;
	private boolean 				m_IsTaskStoppedOnRequest;

	/**
	 * Get the last error information.
	 * 
	 * @return : Last error information. Null if no error.
	 */
	public ErrorInfo getErrorInfo() 
	{
		// May be null even after a failure, because the formatter and settings manager error
		// getters are passed through unchanged.
		return m_objErrorInfo;
	}

	/**
	 * This method returns whether or not task was stopped on request i.e. by calling stopTask().
	 *
	 * @return : boolean value indicating whether task was stopped on request
	 */
	public boolean getTaskStoppedOnRequest()
	{
		return m_IsTaskStoppedOnRequest;
	}

	/**
	 * Constructor.
	 * 
	 * @param objChildProcMgr : Main child process.
	 */
	public GatewayConnCheckPeriodicTask(DCAChildProcessMng objChildProcMgr)
	{
		m_objDCAChildProcessMng 		= objChildProcMgr;
		m_GatewayCommCheckThread 		= null;
		m_eventStop 					= null;
		m_objErrorInfo 					= null;
		m_bSettingChanged				= null;
		m_IsTaskStoppedOnRequest		= false;
	}

	/**
	 * Start task.
	 * 
	 * @return : Success - true, Failure - false
	 */
	public boolean startTask()
	{
		try 
		{
			DCALogManager.Info("Gateway Connection Check Task\tGateway connection check task starting..");
			// A non-null thread that is no longer alive does not block a restart; it is simply
			// replaced below.
			if (m_GatewayCommCheckThread != null) 
			{
				// Check if Thread instance having handle to any thread already
				// running, preserve data and return
				if (isTaskRunning()) 
				{
					m_objErrorInfo = new ErrorInfo(19489,
							"startTask(): task already running");
					DCALogManager.Debug("Gateway Connection Check Task\tGateway connection check task already running");
					return false;
				}
			}

			// create stop event
			m_eventStop = new ManualResetEvent(false);
			m_objErrorInfo = null;
			
			// Created already signaled, so the worker's first loop iteration reloads the settings
			// before the first check.
			m_bSettingChanged = new ManualResetEvent(true);	
			m_GatewayCommCheckThread = new Thread(this);
			m_GatewayCommCheckThread.start();
			// Cleared after start; run also clears it as its first step, so either order leaves it
			// false.
			m_IsTaskStoppedOnRequest = false;
			DCALogManager.Info("Gateway Connection Check Task\tGateway connection check Task statrd successfully");
			return true;
		} 
		catch (IllegalThreadStateException ex) 
		{
			m_objErrorInfo = new ErrorInfo(19490, ex);
		} 
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(19491, ex);
		}

		return false;
	}

	/**
	 * Stop task.
	 * 
	 * @param bWaitForStop 	: Flag to wait till task stops or not.
	 * @param nStopTimeout 	: Timeout for stop.
	 * @return 				: Success - true, Failure - false
	 */
	public boolean stopTask(boolean bWaitForStop, int nStopTimeout) 
	{
		ScheduleTimer objTimer = null;
		boolean bRet 	= false;

		try
		{
			// Set before anything else, so getTaskStoppedOnRequest reports true while the stop is
			// in progress; every failure path below clears it again.
			m_IsTaskStoppedOnRequest = true;
			DCALogManager.Info("Gateway Connection Check Task\tGateway connection check stop request..");
			//If thread strated then only stop it
			if (m_GatewayCommCheckThread == null) 
			{
				DCALogManager.Info("Gateway Connection Check Task\tGateway connection check stop request return: true");
				return true;
			}

			// Covers a thread that exists without a stop event, so set() below cannot hit a null
			// event.
			if (m_eventStop == null)
				m_eventStop = new ManualResetEvent(false);
			
			// set stop event
			m_eventStop.set();
			// Without waiting, success only means the event was set; the thread ends on its own at
			// its next loop iteration.
			bRet = true;
			
			if (bWaitForStop) 
			{
				//- create timer object
				objTimer = new ScheduleTimer();
				//- start timer
				if (!objTimer.startIntervalTimer(0, 0, nStopTimeout))
				{
					m_objErrorInfo = objTimer.getErrorInfo();
					m_IsTaskStoppedOnRequest = false;
					
					return false;
				}

				// Polls every 10 ms until the thread is dead. After the timeout, stopForcefully is
				// called once, so this loop only ends when the thread ends or an exception
				// escapes.
				boolean bForcedStop = false;
				while (true) 
				{
					if (isTaskRunning()==false) 
						break;
					
					if (objTimer.isTimeout() && !bForcedStop) 
					{
						//- stop forcefully, once
						stopForcefully();
						bForcedStop = true;
					}
					Thread.sleep(10);
				}
				bRet = true;
			}
			DCALogManager.Info("Gateway Connection Check Task\tGateway connection check stop request return:" + bRet);
			return bRet;
		}
		catch (ThreadDeath objThreadDeath) 
		{
		}
		catch (InterruptedException ex) 
		{
			m_objErrorInfo = new ErrorInfo(19492, ex);
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(19493, ex);
		}

		// Reached after any caught exception, including a swallowed ThreadDeath, so the call
		// reports failure and the stop flag is cleared.
		m_IsTaskStoppedOnRequest = false;
		return false;
	}

	/**
	 * Is task running
	 * 
	 * @return : Running - true, otherwise false
	 */
	public boolean isTaskRunning() 
	{
		try 
		{
			boolean bRet = false;

			// run holds the same lock while it reloads settings, so this check can briefly wait
			// for a reload to finish.
			synchronized (m_Lock) 
			{
				if (m_GatewayCommCheckThread == null)
					return false;

				if (m_GatewayCommCheckThread.isAlive() == true)
					bRet = true;
			}

			return bRet;
		}
		catch (ThreadDeath objThreadDeath) 
		{
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(19494, ex);
			DCALogManager.Error("Gateway Connection Check Task\tUnknown exception caught in isTaskRunning()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		
		return false;
	}

	/**
	 * This method stops Gateway Connection check task forcefully. Task is stopped 
	 * by calling thread stop() method.
	 * CAUTION : This is deprecated method and generally it is not recommended to 
	 * stop any thread using this method because it may lead to data inconsistency.
	 */
	@SuppressWarnings("deprecation")
	public void stopForcefully()
	{
		try
		{
			// Thread.stop makes the worker throw ThreadDeath; run catches it in an empty handler
			// and then logs its error-exit message.
			if (m_GatewayCommCheckThread != null && isTaskRunning())
			{
				m_GatewayCommCheckThread.stop();
				DCALogManager.Error("Gateway Connection Check Task\tstopForcefully(): Forcefully stopped.", 19495);
			}
		}
		catch (SecurityException ex)
		{
			DCALogManager.Error("Gateway Connection Check Task\tstopForcefully(): SecurityException while terminating thread.", 19496, ex);
		}
		catch(Exception ex)
		{
			DCALogManager.Error("Gateway Connection Check Task\tstopForcefully(): Exception while terminating thread.", 19497, ex);
		}
	} 

	/**
	 * This method sets flag to wake gateway connection check thread and if reqired wakes up or start thread
	 *
	 * @return : Success - true, Failure - false
	 */
	public boolean GatewayConnFailNotifySetChange()
	{
		try
		{
			DCALogManager.Debug("Gateway Connection Check Task\tGateway connection check Task setting change called.");

			// Holding m_Lock keeps the start-or-signal decision from racing with the worker's own
			// settings reload.
			synchronized (m_Lock)
			{
				if (isTaskRunning() == false)
				{
					// A newly started thread reads all settings itself, so no change signal is
					// needed on this path.
					if (startTask())
						DCALogManager.Debug("Gateway Connection Check Task\tGatewayConnFailNotifySetChange() : Gateway connection check tast started successfully.");
					else
						DCALogManager.Debug("Gateway Connection Check Task\tGatewayConnFailNotifySetChange() : Gateway connection check tast is fail to start.");
				}
				else
				{
					// The running worker notices this on its next loop iteration, after its
					// stop-event wait.
					m_bSettingChanged.set();
				}	
			}

			// Returns true whenever no exception occurs, including when startTask returned false;
			// the start result is only logged.
			return true;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19498,ex);
			DCALogManager.Error("Gateway Connection Check Task\tUnknown exception caught in GatewayConnFailNotifySetChange()",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
		}

		return false;
	}

	/**
	 * Main gateway Connection check thread
	 */
	@Override
	public void run() 
	{
		// bFirstAttempt forces an immediate check on the first pass. bIsFailedBefore marks an open
		// failure window timed by objFailureNotifyTimer.
		boolean bFirstAttempt 										= false;
		boolean bIsFailedBefore 									= false;
		int nGatewayCommCheckInterval 								= -1;
		ScheduleTimer objCommCheckTimer 							= null;
		ScheduleTimer objFailureNotifyTimer 						= null;
		GatewayCommErrNotify objErrorNotify 								= null;
		GatewayServerConfig  objGatewayServerConfig= null;
		SQLite_AppSettingManager objAppSetingSqliteMng 							= null;
		MailNotifier objMailNotifier 								= null;
		SendToAddressSetup objSendToAddressSetup 					= null;
		EmailBody objFormatedBody 					= null;
		
		try 
		{
			DCALogManager.Info("Gateway Connection Check Task\tGateway Connection check thread started");
			m_IsTaskStoppedOnRequest 							= false;
			//- first attempt
			bFirstAttempt = true;
			//- no failes
			bIsFailedBefore = false;

			objCommCheckTimer = new ScheduleTimer();
			objFailureNotifyTimer = new ScheduleTimer();
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// read gateway server configuration and error notify settings
			objGatewayServerConfig = objAppSetingSqliteMng.getGatewayServerInfo();
			objErrorNotify = objAppSetingSqliteMng.getGatewayCommErrNotify();
			// Without a config, with the gateway disabled, or with notification turned off, the
			// thread ends at once. A later GatewayConnFailNotifySetChange can start it again
			// because isTaskRunning will then be false.
			if (objGatewayServerConfig == null || !objGatewayServerConfig.getIsEnabled() ||
				!objErrorNotify.getGatewayCommErrorNotifyStatus())
			{
				DCALogManager.Info("Gateway Connection Check Task\tGateway is disabled.");
				return;
			}
			// Example: a stored interval of -1 becomes 10, while 0 stays 0.
			nGatewayCommCheckInterval = objGatewayServerConfig.getInterval();
			if (nGatewayCommCheckInterval < 0) 
			{
				nGatewayCommCheckInterval = DEF_COMMCHECKINTERVAL;
				DCALogManager.Warn("Gateway Connection Check Task\tInvalid Connection check interval. Currently assigned default value", 19499);
			}
			DCALogManager.Info("Gateway Connection Check Task\tGateway connection check interval:" + nGatewayCommCheckInterval + " minutes");

			// Repeat until stop event is set:
			//  a. periodically check the external and internal gateway connection
			//  b. if the connection keeps failing, send mail to the configured receivers
			while (true) 
			{
				// Each pass waits up to SLEEP_TIME on the stop event. A set event breaks the loop
				// and the thread logs a normal stop.
				if (m_eventStop.waitOne(SLEEP_TIME))
					break;

				synchronized (m_Lock) 
				{
					// A 1-unit wait only tests the event; it is set initially and after every
					// GatewayConnFailNotifySetChange that finds the thread running.
					if (m_bSettingChanged.waitOne(1)) 
					{
						// reload settings
                        objAppSetingSqliteMng = new SQLite_AppSettingManager();
                        objErrorNotify = objAppSetingSqliteMng.getGatewayCommErrNotify();
                        objGatewayServerConfig = objAppSetingSqliteMng.getGatewayServerInfo();
						// The new interval only affects timers started after this point, that is,
						// on the first attempt or when a new failure window opens. The running
						// check timer keeps the value it was started with.
						nGatewayCommCheckInterval = objGatewayServerConfig.getInterval();
						if (nGatewayCommCheckInterval < 0) 
						{
							nGatewayCommCheckInterval = DEF_COMMCHECKINTERVAL;
						}
						DCALogManager.Info("Gateway Connection Check Task\tGateway connection check interval:" + nGatewayCommCheckInterval + " minutes");
						if (objErrorNotify == null) 
						{
							m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
							DCALogManager.Fatal("Gateway Connection Check Task\tFailed to read application setting file", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							return;
						}

						// Disabling the gateway or turning notification off ends the thread rather
						// than pausing it; the event stays set, which does not matter once the
						// thread has returned.
						if (!objGatewayServerConfig.getIsEnabled() || !objErrorNotify.getGatewayCommErrorNotifyStatus())
						{
							DCALogManager.Info("Gateway Connection Check Task\tGateway is disabled.");
							return;
						}

						DCALogManager.Debug("Gateway Connection Check Task\tGateway connection error notify settings read successfully.");	
						m_bSettingChanged.reset();
					}
				}

				// The check runs on the first pass and after that whenever the interval timer
				// expires.
				if (objCommCheckTimer.isTimeout() || bFirstAttempt) 
				{
					if (bFirstAttempt) 
					{
						bFirstAttempt = false;
						// initialize timer
						if (objCommCheckTimer.startIntervalTimer(0, nGatewayCommCheckInterval, 0)== false)
						{
							m_objErrorInfo = objCommCheckTimer.getErrorInfo();
							DCALogManager.Error("Gateway Connection Check Task\tFailed to start interval timer", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							return;
						}
					} 
					else if (!objCommCheckTimer.restartTimer()) 
					{
						m_objErrorInfo = objCommCheckTimer.getErrorInfo();
						DCALogManager.Error("Gateway Connection Check Task\tFailed to restart interval timer", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						return;
					}
					// Both checks always run, external first, even if the first one fails, so the
					// mail can report each result.
					Boolean bExternalServer = checkGatewayExternalConnection();
					Boolean bInternalServer = checkGatewayInternalConnection();
					if (bExternalServer == true && bInternalServer == true) 
					{
						// Any fully successful check closes the failure window, so a later failure
						// has to wait a whole new window before a mail is sent.
						bIsFailedBefore = false;
						DCALogManager.Debug("Gateway Connection Check Task\tGateway connection OK.");
					} 
					else 
					{
						// The first failed check opens a window timed with the check interval.
						// Example with interval 10: the check timer restarts at t, the checks
						// finish at t+d, and the failure timer runs until t+10+d. The next check
						// starts at t+10 and finishes at t+10+d2. The mail is sent then only if d2
						// is at least d; otherwise it waits for the check after that.
						if (bIsFailedBefore == false) 
						{
							DCALogManager.Debug("Gateway Connection Check Task\tGateway connection failed first time.");
							bIsFailedBefore = true;
							// Notification settings are reread when a window opens, so the status
							// tested at expiry reflects changes made since startup.
							objAppSetingSqliteMng = new SQLite_AppSettingManager();
							objErrorNotify = objAppSetingSqliteMng.getGatewayCommErrNotify();

							if (objFailureNotifyTimer.startIntervalTimer(0, nGatewayCommCheckInterval, 0)== false)
							{
								m_objErrorInfo = objFailureNotifyTimer.getErrorInfo();
								DCALogManager.Error("Gateway Connection Check Task\tFailed to start interval timer as per no response time setting", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
								return;
							}
						}
						// connection still failing, send mail once the failure timer expires
						if (objFailureNotifyTimer.isTimeout()) 			// Timer expires
						{
							DCALogManager.Info("Gateway Connection Check Task\tGateway connection failed for given time.");
	
							if (objErrorNotify.getGatewayCommErrorNotifyStatus())
							{
								// Recipients and notification settings are reread just before
								// sending; if either cannot be read, the thread ends.
								objAppSetingSqliteMng = new SQLite_AppSettingManager();
								objSendToAddressSetup = objAppSetingSqliteMng.getSendToAddress();

								if (objSendToAddressSetup == null) 
								{
									m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
									DCALogManager.Fatal("Gateway Connection Check Task\tsetting file read failed", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
									return;
								}
								objErrorNotify = objAppSetingSqliteMng.getGatewayCommErrNotify();
								if (objErrorNotify == null) 
								{
									m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
									DCALogManager.Fatal("Gateway Connection Check Task\tFailed to read application setting file(latest)", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
									return;
								}
								
								// The two check results go to the formatter so the mail can say
								// which side failed.
								objFormatedBody = getFormatedBody(objErrorNotify.getEmailBody(), bExternalServer, bInternalServer);
								
								if (objFormatedBody == null) 
								{
									// getFormatedBody stores the cause in m_objErrorInfo before it
									// returns null, and this log reads that value.
									DCALogManager.Error("Gateway Connection Check Task\tFailed to format mail body", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
									return;
								}
								
								objMailNotifier = new MailNotifier(m_objDCAChildProcessMng.getWebIFWrapper());
								// A failed send ends the whole thread instead of retrying at the
								// next expiry.
								if (!objMailNotifier.sendMail(objFormatedBody, objSendToAddressSetup)) 
								{
									m_objErrorInfo = objMailNotifier.getErrorInfo();
									DCALogManager.Error("Gateway Connection Check Task\tMail send failed", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
									return;
								}
								DCALogManager.Info("Gateway Connection Check Task\tGateway connection error mail sent successfully.");
							}
							// Cleared whether or not a mail was sent, so a continuing outage opens
							// a new window and mails again about once per window rather than once
							// per check.
							bIsFailedBefore = false;
						}
					}
				}
			}
			// Reached only when the stop event breaks the loop; the early returns above skip both
			// end-of-thread messages.
			DCALogManager.Info("Gateway Connection Check Task\tGateway communication thread stopped success.");
			return;
		}
		catch (ThreadDeath objThreadDeath) 
		{
		}
		catch (InterruptedException ex) 
		{
			m_objErrorInfo = new ErrorInfo(19500, ex);
			DCALogManager.Error("Gateway Connection Check Task\tInterruptedException caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(19501, ex);
			DCALogManager.Error("Gateway Connection Check Task\tUnknown exception caught in run()", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		
		// Logged after any caught exception, including the ThreadDeath raised by stopForcefully.
		DCALogManager.Info("Gateway Connection Check Task\tCSRC communication thread stopped with error.");
	}

	/**
	 * This method formats mail body according to rules
	 *
	 * @param  objOldBody 	: Original email body to format
	 * @param  bExternal 	: true if gateway external connection is success
	 * @param  bInternal 	: true if gateway internal connection is success
     * @return 				: Formated mail body in EmailBody
	 */
	private EmailBody getFormatedBody(EmailBody objOldBody, Boolean bExternal, Boolean bInternal)
	{
		MailBodyFormatter objBodyFormater = null;
		EmailBody objNewBody = null;
		String sFormatedMailBody = null;

		try
		{
			// A null body is recorded as an error and yields null, which makes run log the failure
			// and end the thread.
			if (objOldBody == null)
			{
				m_objErrorInfo = new ErrorInfo(19502, "getFormatedBody(): Invalid mail body argument to format.");
				return null;
			}
			objBodyFormater = new MailBodyFormatter();
			// Only the body text is rewritten, using the two check results; a null result means
			// the formatter failed, and its error info is passed up.
			sFormatedMailBody = objBodyFormater.getGatewayCommFailedDetailedMessage(objOldBody.getEmailBody(), bExternal, bInternal);
			if (sFormatedMailBody == null)
			{
				m_objErrorInfo = objBodyFormater.getErrorInfo(); 
				return null; 
			}
			objNewBody = new EmailBody();
			objNewBody.setEmailBody(sFormatedMailBody);
			// The subject is copied unchanged from the stored settings.
			objNewBody.setEmailSubject(objOldBody.getEmailSubject());

			return objNewBody;
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(19503, ex);
			return null;
		}
	}

	/**
	 * This method checks connection between ECO and Gateway (External)
	 * 
	 * @return 				: Success - true, Failure - false
	 */
	public Boolean checkGatewayExternalConnection() 
	{
		try 
		{
			Proxy proxy 									= null;
			SQLite_AppSettingManager objAppSetingSqliteMng 	= null;
			GatewayServerConfig objGatewayServerConfig  = null;
			CSRCConnectSetup objCSRCConnectSetup 			= null;
			
			
			// Settings are read fresh on every call, so changes take effect at the next check
			// without a reload signal.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objGatewayServerConfig = objAppSetingSqliteMng.getGatewayServerInfo();
			objCSRCConnectSetup = objAppSetingSqliteMng.getCSRCConnect();	
			Boolean  bIsProxySet				= objCSRCConnectSetup.getProxySettingStatus();
			String sExternlServerURL 	= objGatewayServerConfig.getRemote().getUrl();
			String sRemoteUserName 			= objGatewayServerConfig.getRemote().getUsername();
			String sRemotePassword 			= objGatewayServerConfig.getRemote().getPassword();
			// With no proxy configured, proxy stays null and the connection helpers connect
			// directly.
			if (bIsProxySet) 
			{
				String sProxyAddress 						= objCSRCConnectSetup.getProxySettingInfo().getAddress();
				int nProxyPortNo 							= objCSRCConnectSetup.getProxySettingInfo().getPortNo();
				Authentication proxyAuthentication 			= objCSRCConnectSetup.getProxySettingInfo().getAuthenticationInfo();
				String sProxyUserName 			= objCSRCConnectSetup.getProxySettingInfo().getAuthenticationInfo().getUserID();
				String sProxyPassword 			= objCSRCConnectSetup.getProxySettingInfo().getAuthenticationInfo().getPassword();
				
				// The Kerberos path uses Apache HttpClient instead of java.net and returns its own
				// result, so it never reaches the https/http choice below.
				if (proxyAuthentication.getAuthenticationFormula().equals(EnAuthentication.KERBEROS)) 
				{
					KerberosCredentials kerbCred = DCAUtility.getKerberosCredential(sProxyUserName, sProxyPassword, objCSRCConnectSetup.getProxySettingInfo().getAuthenticationInfo().getRealm(), objCSRCConnectSetup.getProxySettingInfo().getAuthenticationInfo().getDomain());

					HttpHost proxyHost = new HttpHost(sProxyAddress, nProxyPortNo);

					// Both Kerberos schemes strip the port and do not canonicalize the host name
					// when they build the service name; Basic is registered for the target server.
					Registry<AuthSchemeFactory> schemeRegistry = RegistryBuilder.<AuthSchemeFactory>create()
							.register("Negotiate", new SPNegoSchemeFactory(KerberosConfig.custom().setStripPort(KerberosConfig.Option.ENABLE).setUseCanonicalHostname(KerberosConfig.Option.DISABLE).build(), SystemDefaultDnsResolver.INSTANCE))
							.register("Kerberos", new KerberosSchemeFactory(KerberosConfig.custom().setStripPort(KerberosConfig.Option.ENABLE).setUseCanonicalHostname(KerberosConfig.Option.DISABLE).build(), SystemDefaultDnsResolver.INSTANCE))
							.register("Basic", BasicSchemeFactory.INSTANCE)
							.build();

					BasicCredentialsProvider creds = new BasicCredentialsProvider();
					// The Kerberos credentials are scoped to the proxy host only, so they are
					// never offered to the target server.
					creds.setCredentials(new AuthScope(proxyHost), kerbCred);

					// The proxy is asked for Negotiate first, then Kerberos; the target is limited
					// to Basic.
					RequestConfig requestConfig = RequestConfig.custom().setProxyPreferredAuthSchemes(Arrays.asList("Negotiate", "Kerberos")).setTargetPreferredAuthSchemes(Arrays.asList("Basic")).build();

					PoolingHttpClientConnectionManager connectionManager = PoolingHttpClientConnectionManagerBuilder.create().build();

					CloseableHttpClient httpClient = HttpClients.custom().setProxy(proxyHost).setDefaultCredentialsProvider(creds).setDefaultAuthSchemeRegistry(schemeRegistry).setDefaultRequestConfig(requestConfig).setConnectionManager(connectionManager).setDefaultCookieStore(new BasicCookieStore()).build();
					
					HttpGet getMethod = new HttpGet(sExternlServerURL);

					// The target credentials are sent up front as a Basic header, encoded as
					// UTF-8. The java.net helpers use the platform default charset, so non-ASCII
					// credentials can encode differently on the two paths.
					String auth = sRemoteUserName+ ":" + sRemotePassword;
					String encoded = Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8));
					getMethod.addHeader("Authorization", "Basic " + encoded);

					// The handler reduces the response to its status code; with a response
					// handler, HttpClient releases the response itself.
					HttpClientResponseHandler<Integer> handler = response -> response.getCode();

					int statusCode = 0;
					try
					{
						statusCode = httpClient.execute(getMethod, handler);
					}
					finally
					{
						// The client is made for this one check; closing it also shuts down its
						// connection pool.
						httpClient.close();
					}
					if (statusCode == RESPONCE_SUCCESS) 
					{
						return true;
					} 
					else 
					{
						return false;
					}
				} 
				else if (proxyAuthentication.getAuthenticationFormula() == EnAuthentication.Basic) 
				{
					// Authenticator.setDefault is process-wide and stays in place after this call.
					// It answers only proxy challenges; a server challenge on any later
					// URLConnection in the JVM gets no credentials from it.
					Authenticator authenticator = new Authenticator() {
						@Override
						public PasswordAuthentication getPasswordAuthentication() 
						{
							return (getRequestorType() == RequestorType.PROXY) ? new PasswordAuthentication(sProxyUserName, sProxyPassword.toCharArray()) : null;
						}
					};
					Authenticator.setDefault(authenticator);
					
				}
				// Reached for Basic and for any other authentication formula, so those all use an
				// unauthenticated-or-Basic java.net HTTP proxy.
				proxy 	= new Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(sProxyAddress, nProxyPortNo));
				
			}
			// The helper is chosen by whether "https" appears anywhere in the lowercased URL, not
			// only in its scheme.
			if (objGatewayServerConfig.getRemote().getUrl().toLowerCase().contains("https"))
			{
				return checkHttpsURLConnection(sExternlServerURL, sRemoteUserName,objGatewayServerConfig.getRemote().getPassword(),proxy);
			} 
			else 
			{
				return checkHttpURLConnection(sExternlServerURL, sRemoteUserName,objGatewayServerConfig.getRemote().getPassword(),proxy);
			}
		} 
		catch (Exception ex) 
		{
			// Any exception, including missing settings, is logged and counted as a failed check.
			DCALogManager.Error("Gateway Connection Check Task\t", 19505, ex);
			return false;
		}
	}
	
	/**
	 * This method checks connection between ECO and Gateway (Internel)
	 * 
	 * @return 				: Success - true, Failure - false
	 */
	public Boolean checkGatewayInternalConnection() 
	{
		try 
		{
			byte[] arr 									= null;
			String sEncodeed 							= "";
			HttpURLConnection objHttpURLConnection 		= null;
			URL objURL 									= null;
			SQLite_AppSettingManager objAppSetingSqliteMng 	= null;
			GatewayServerConfig  objGatewayServerConfig = null; 
			
			// Like the external check, this reads the settings fresh on every call.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objGatewayServerConfig = objAppSetingSqliteMng.getGatewayServerInfo();
			
			InetAddress objIP 		= InetAddress.getLocalHost();
			File objFile 			= new File(objGatewayServerConfig.getLocalDir());
			String sWebDAV 			= objFile.getName();
			String sInternalServerURL  = HTTP + objIP.getHostAddress() + ":" + objGatewayServerConfig.getHTTPPort() + "/" + sWebDAV;
			String sMFPUserID 			= objGatewayServerConfig.getMfpinfo().getMfpaccont();
			String sMFPPassword 			= objGatewayServerConfig.getMfpinfo().getMfppassword();
			objURL = new URL(sInternalServerURL);
			// No proxy is passed, so the default ProxySelector decides how this local URL is
			// reached.
			objHttpURLConnection = (HttpURLConnection) objURL.openConnection();
			objHttpURLConnection.setRequestProperty(PROPERTY_USER_AGENT, USER_AGENT_MOZILA);
			arr = (sMFPUserID + ":" + sMFPPassword).getBytes();
			sEncodeed  	= Base64.getEncoder().encodeToString(arr);

			objHttpURLConnection.setRequestProperty(PROPERTY_AUTHENTICATION, AUTHENTICATION_BASIC + " " + sEncodeed);
			// getResponseCode sends the request; a connection error throws, and the catch below
			// turns it into false.
			int nResponceCode 	= objHttpURLConnection.getResponseCode();
			if (nResponceCode != RESPONCE_SUCCESS) 
			{
				DCALogManager.Error("Gateway Connection Check Task\tGateway internal server connection fail.", 19506);
				return false;
			} 
			else 
			{
				return true;
			}
		} 
		catch (Exception ex) 
		{
			DCALogManager.Error("Gateway Connection Check Task\t", 19507, ex);
			return false;
		}
	}

	/**
	 * This method checks connection between ECO and Gateway using HTTPS
	 * 
	 * @param url : url to check connection
	 * @param user : user id
	 * @param password : password
	 * @param proxy : proxy to connect through, null for direct connection
	 * @return 				: Success - true, Failure - false
	 */
	private boolean checkHttpsURLConnection(String url, String user, String password,Proxy proxy) 
	{
		try 
		{
			// A null argument is recorded in m_objErrorInfo but not logged, and returns false.
			// Empty strings pass this test.
			if (url == null || user == null || password == null) 
			{
				m_objErrorInfo = new ErrorInfo(16317,
						"checkHttpsURLConnection(): Invalid input parameter.");
				return false;
			}
			
			HttpsURLConnection httpsURLConnection=null;

			URL objURL = new URL(url);
			if(proxy!=null)
			{
				// The Proxy built by checkGatewayExternalConnection is used here; for Basic proxy
				// auth, the credentials come from the default Authenticator.
				httpsURLConnection = (HttpsURLConnection) objURL.openConnection(proxy);
			}
			else
			{
				httpsURLConnection = (HttpsURLConnection) objURL.openConnection();	
			}
			httpsURLConnection.setRequestProperty(PROPERTY_USER_AGENT, USER_AGENT_MOZILA);
			byte[] arr = (user + ":" + password).getBytes();
			String base64Encode = Base64.getEncoder().encodeToString(arr);

			// The Basic header is always sent up front instead of waiting for a server challenge.
			httpsURLConnection.setRequestProperty(PROPERTY_AUTHENTICATION, AUTHENTICATION_BASIC + " " + base64Encode);
			
			int responceCode = httpsURLConnection.getResponseCode();
			if (responceCode != RESPONCE_SUCCESS) 
			{
				// The failure code is the same one the HTTP variant logs, so the log line alone
				// does not show which scheme was used.
				DCALogManager.Error("Gateway Connection Check Task\tGateway external server connection fail.", 19504);
				return false;
			} 
			else 
			{
				return true;
			}
		} 
		catch (Exception ex) 
		{
			DCALogManager.Error("Gateway Connection Check Task\t", 16318, ex);
			return false;
		}
	}
	
	/**
	 * This method checks connection between ECO and Gateway using HTTP
	 * 
	 * @param url : url to check connection
	 * @param user : user id
	 * @param password : password
	 * @param proxy : proxy to connect through, null for direct connection
	 * @return 				: Success - true, Failure - false
	 */
	private boolean checkHttpURLConnection(String url, String user, String password,Proxy proxy)
	{
		try
		{
			// Same argument rule as the HTTPS variant: null fails and is recorded, empty passes.
			if (url == null || user == null || password == null)
			{
				m_objErrorInfo = new ErrorInfo(16319,
						"checkHttpURLConnection(): Invalid input parameter.");
				return false;
			}

			HttpURLConnection httpURLConnection=null;

			URL objURL = new URL(url);
			if(proxy!=null)
			{
				// The proxy choice matches the HTTPS variant: a non-null Proxy is used, otherwise
				// the default selection applies.
				httpURLConnection = (HttpURLConnection) objURL.openConnection(proxy);
			}
			else
			{
				httpURLConnection = (HttpURLConnection) objURL.openConnection();
			}
			httpURLConnection.setRequestProperty(PROPERTY_USER_AGENT, USER_AGENT_MOZILA);
			//- encode in base64.
			byte[] arr = (user + ":" + password).getBytes();
			String base64Encode = Base64.getEncoder().encodeToString(arr);

			httpURLConnection.setRequestProperty(PROPERTY_AUTHENTICATION, AUTHENTICATION_BASIC + " " + base64Encode);
			// As with HTTPS, only status 200 counts as reachable; redirects or auth failures that
			// return another code count as failures.
			int responceCode = httpURLConnection.getResponseCode();
			if (responceCode != RESPONCE_SUCCESS) 
			{
				DCALogManager.Error("Gateway Connection Check Task\tGateway external server connection fail.", 19504);
				return false;
			}
			
			return true;
		} 
		catch (Exception ex) 
		{
			DCALogManager.Error("Gateway Connection Check Task\t", 16321, ex);
			return false;

		}
	}

}
