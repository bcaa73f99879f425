/*
 * Decides, from a stored history of service failures, whether to mail an abnormal-service notice,
 * then saves the updated history. Two public entry points feed one private check:
 * manageServiceAbnormalMailNotification records a failure stamped with the current time, and
 * handleServiceAbnormalMailNotification re-evaluates the stored list at service start by passing a
 * null time. Both read the record through SQLite_CommonManager. serviceAbnormalMailNotifyCheck
 * keeps a window of configured minutes, counts failures in it and sends at most one mail per
 * window through MailNotifier, then updateAbnormalnotifyFileInfo writes the record back. Any
 * failure leaves its cause in m_objErrorInfo for getErrorInfo.
 */
package kmbt.DCA.AbnormalNotification;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.AbnormalNotifySetting.AbnormalFailInfo;
import kmbt.DCA.File.AbnormalNotifySetting.AbnormalNotifyInterval;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifyInfo;
import kmbt.DCA.File.AbnormalNotifySetting.FailureInfo;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.AppSetting.ServiceErrorNotify;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.Utility.Mail.MailBodyFormatter;
import kmbt.DCA.Utility.Mail.MailNotifier;

/**<pre>
 * Class Name   :   ServiceAbnormalNotifier
 * Description  :   This class handles service abnormality notification functionality.
 * 
 */
public class ServiceAbnormalNotifier {
    
    /**error info object.*/
    private ErrorInfo m_objErrorInfo = null;
    
    /**Contains methods and member variables which is related to child process.*/
    private DCAChildProcessMng m_objChildProcessManager = null;

    /**<pre>
    * Constructor : ServiceAbnormalNotifier
    * Description : Class constructor
    * </pre>
    * 
    * @param DCAChildProcessMng - Child process manager object.
    * @return none.
    */
    public ServiceAbnormalNotifier(DCAChildProcessMng objChildProcessManager)
    {
    	/*Member variables*/
    	m_objChildProcessManager = objChildProcessManager;
    }
    
    /**<pre>
    * Function Name: getErrorInfo 
    * Description  : Get error details of current execution.
    * </pre>
    *
    * @param nothing.
    * @return ErrorInfo - error object
    */
    public ErrorInfo getErrorInfo()
    {
    	/*Return current error object*/    	
    	return m_objErrorInfo;
    }
    
    /**
     * <pre>
     * Function Name : manageServiceAbnormalMailNotification
     * Description   : Handle application service error functionality.
     * </pre>
     * 
     * @param none
     * @return boolean - true if handled successfully
     *                   false if processing fails at any level.  
     */
    public boolean manageServiceAbnormalMailNotification()
    {
        /*Member variable*/
        SQLite_CommonManager objSQLite_CommonMng = null;
        DCAServiceAbnormalNotifyInfo objAbnormalNotifyInfo = null;
        List<FailureInfo> lstFailureInfo = null;
        // The new failure is stamped with the moment this method is entered, before any database
        // access, and that stamp drives the window logic in serviceAbnormalMailNotifyCheck.
        Date dtCurrentFailTime = new Date();
        boolean bFileExist = false;
        
        try 
        {
            /* Get abnormal notify file information */
            objSQLite_CommonMng = new SQLite_CommonManager();
            // If the history table is absent, this freshly constructed object is the starting
            // record, so the first failure begins a new history instead of being treated as an
            // error.
            objAbnormalNotifyInfo = new DCAServiceAbnormalNotifyInfo();
            
            /* Get flag of AbnormalFailHistory is present or not */
            bFileExist = objSQLite_CommonMng.isAbnormalNootifyTableExist();
            
            /* Check if AbnormalFailHistory table present */
            if(bFileExist == true)
            {
                
                /*Read data from Abnormal file history table*/
                objAbnormalNotifyInfo = objSQLite_CommonMng.readFileData();
                
                /*If read failed from db*/
                if(objAbnormalNotifyInfo == null)
                {
                    // The manager's own error info is copied so that getErrorInfo reports the
                    // underlying read failure rather than a generic code.
                    m_objErrorInfo = objSQLite_CommonMng.getErrorInfo();
                    
                    DCALogManager.Error("Abnormal notifier	manageServiceAbnormalMailNotification(): Failed to read data from AbnormalFailHistory.xml file.", 
                            m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                    
                    return false;
                }
            }
            
            /* Get FailureInfo list. */ 
            lstFailureInfo = objAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList();
            
            /* After get all info method will check if mail need to notify or not. */ 
            if(false == serviceAbnormalMailNotifyCheck(objAbnormalNotifyInfo, lstFailureInfo, dtCurrentFailTime))
            {
                /* Failed to execute function.*/
                DCALogManager.Error("Abnormal notifier	serviceAbnormalMailNotifyCheck(): Failed to execute function.", 
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                
                // m_objErrorInfo is set on every path where serviceAbnormalMailNotifyCheck returns
                // false, so the log call above has an error to report.
                return false;
            }
            
            return true;
        }
        catch (Exception ex) 
        {
            // Any unexpected exception, including a null failure list from the record, ends here
            // with its own detail code and a false result.
            m_objErrorInfo = new ErrorInfo(15188, ex);

            DCALogManager.Error("Abnormal notifier	Caught Exception in"
                    + " manageServiceAbnormalMailNotification().", m_objErrorInfo.getDetailErrorCode(), ex);

            return false;
        }
        
    }/*End of manageServiceAbnormalMailNotification.*/
    
    /**
     * <pre>
     * Function Name : handleServiceAbnormalMailNotification
     * Description   : Handle application service error functionality at service start up.
     * </pre>
     * 
     * @param none
     * @return boolean - true if handled successfully
     *                   false if processing fails at any level.  
     */
    public boolean handleServiceAbnormalMailNotification()
    {
        /*Member variable*/
        SQLite_CommonManager objSQLite_CommonMng = null;
        DCAServiceAbnormalNotifyInfo objAbnormalNotifyInfo = null;
        List<FailureInfo> lstFailureInfo = null;
        
        try 
        {
            objSQLite_CommonMng = new SQLite_CommonManager();
            
            // With no history table there is nothing to re-check at startup, so this counts as
            // success rather than failure.
            if(objSQLite_CommonMng.isAbnormalNootifyTableExist() != true )
            {
                DCALogManager.Debug("Abnormal notifier	Abnormal file not exist(handleServiceAbnormalMailNotification).");
                return true;
            }
            
            objAbnormalNotifyInfo = objSQLite_CommonMng.readFileData();
            
            if(null == objAbnormalNotifyInfo)
            {
                // No log is written here; callers must read getErrorInfo to learn why the startup
                // check failed.
                m_objErrorInfo = objSQLite_CommonMng.getErrorInfo();
                
                return false;
            }
            
            /* Get FailureInfo list. */ 
            lstFailureInfo = objAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList();
            
            /* Check whether service abnormal notification is necessary. if yes,send WebMail*/
            if((null == lstFailureInfo) || (0 == lstFailureInfo.size()))
            {
                // An empty or missing list means no failures are pending, so the check is skipped;
                // this also guarantees that the startup path of serviceAbnormalMailNotifyCheck
                // never sees an empty list.
                DCALogManager.Debug("Abnormal notifier	No Abnormal time information.");
                
                return true;
            }
            
            /* After get all info method will check if mail need to notify or not. */ 
            if(false == serviceAbnormalMailNotifyCheck(objAbnormalNotifyInfo, lstFailureInfo, null))
            {
                /* Failed to execute function.*/
                DCALogManager.Error("Abnormal notifier	serviceAbnormalMailNotifyCheck(): Failed to execute function.", 
                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                
                return false;
            }
            
            return true;
        }
        catch (Exception ex) 
        {
            m_objErrorInfo = new ErrorInfo(15189, ex);
            
            return false;
        }
        
    }/*End of handleServiceAbnormalMailNotification.*/
    
    /**
     * <pre>
     * Function Name : serviceAbnormalMailNotifyCheck
     * Description   : This function used to handle web mail sending.Check if mail need to notify or not.
     * </pre>
     * 
     * @param DCAServiceAbnormalNotifyInfo - Abnormal notify information.
     * @param List<FailureInfo>            - FailureInfo list object.
     * @param Date current failure time, null when checked at service start.
     *                   
     * @return boolean - true if handled successfully
     *                   false if processing fails at any level.  
     */
    private boolean serviceAbnormalMailNotifyCheck(DCAServiceAbnormalNotifyInfo objAbnormalNotifyInfo, 
            List<FailureInfo> lstFailureInfo, Date dtFailTime)
    {
        try 
        {
            /* Member variable */
            SQLite_AppSettingManager objAppSetingSqliteMng = null;
            ServiceErrorNotify objServiceErrorNotify = null;
            MailBodyFormatter objMailBodyFormat = null;
            String sEmailBody = null;
            SendToAddressSetup objSendTo = null;
            EmailBody objEmailBody = null;
            MailNotifier objMailNotifier = null;
            FailureInfo objFailureInfo = null;
            
            // dtStartTime and dtEndTime bound the current notify window, and dtReferenceTime is
            // compared against it.
            Date dtStartTime = null;
            Date dtEndTime = null;
            Date dtLastNotifiedTime = null;
            Date dtReferenceTime = null;
            
            boolean bNotifyChecked = false;
            boolean bWithinRange = false;
            int nSize = 0;
            // bResetInfo is passed to writeFileData so the writer knows the window was restarted.
            boolean bResetInfo = false;
            
            /* Create MailBodyFormatter object.*/
            objMailBodyFormat = new MailBodyFormatter();
            
            // Mode selection: a null dtFailTime means a startup check, which uses the most recent
            // stored failure as the reference time, while a non-null value is a new failure
            // happening now.
            if(null == dtFailTime)
            {
                nSize = lstFailureInfo.size();
                
                // This guards direct callers; handleServiceAbnormalMailNotification already
                // filters out empty lists.
                if(0 >= nSize)
                {
                    m_objErrorInfo = new ErrorInfo(
                    		15198, "serviceAbnormalMailNotifyCheck : Invalid Failure List");
                    
                    return false;
                }
                
                // The last element is taken as the latest failure, which relies on failures being
                // appended in time order, as this method does.
                dtReferenceTime = lstFailureInfo.get(nSize-1).getFailureTime();
                
                DCALogManager.Debug("Abnormal notifier	Abnormal notify check at service start");
            }
            else
            {
                DCALogManager.Debug("Abnormal notifier	Abnormal notify check at task fail");
                
                dtReferenceTime = dtFailTime;
            }
            
            /*Create Object of SQLite_AppSettingManager*/
            objAppSetingSqliteMng = new SQLite_AppSettingManager();
            
            /*Get service notify information from application setting file.*/
            objServiceErrorNotify = objAppSetingSqliteMng.getServiceErrNotify();
            
            /* Failed to get service notify information.*/
            if(null == objServiceErrorNotify)
            {
                // Without the notify settings, neither the window length nor the threshold is
                // known, so the check stops before anything is saved.
                m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                
                return false;
            }
            
            /* Get data from setting file object. */
            dtLastNotifiedTime = objAbnormalNotifyInfo.getAbnormalNotifyInterval().getLastNotifiedTime();
            dtStartTime = objAbnormalNotifyInfo.getAbnormalNotifyInterval().getStartTime();
            dtEndTime = objAbnormalNotifyInfo.getAbnormalNotifyInterval().getEndTime();
            
            // The window restarts when none exists yet or the reference time is past its end. If
            // only one of the two bounds is null, compareTo throws NullPointerException, which is
            // caught below as code 15194.
            if(((null == dtStartTime) && (null == dtEndTime)) || (0 < dtReferenceTime.compareTo(dtEndTime)))
            {
                // The window starts at the reference time and runs getTime() minutes. For example,
                // a failure at 10:00 with 60 minutes gives a window of 10:00 to 11:00, and a later
                // failure at 11:05 starts a new window from 11:05 to 12:05.
                dtStartTime = dtReferenceTime;
                
                /* Get current date and time object*/
                Calendar cal = Calendar.getInstance();

                /* Set the Current time in Calendar object */
                cal.setTime(dtStartTime);

                /* Add appropriate time value to Calendar */
                cal.add(Calendar.MINUTE, objServiceErrorNotify.getTime());

                /* Store endtime in date object */
                dtEndTime = cal.getTime();
                
                // Clearing the last-notified time lets the new window send its own mail.
                dtLastNotifiedTime = null;
                
                if(null != dtFailTime)
                {
                    // In failure mode, older failures from the expired window are dropped, so the
                    // count restarts. In startup mode the stored list is kept.
                    lstFailureInfo = new ArrayList<FailureInfo>();
                }
                
                DCALogManager.Debug("Abnormal notifier	Abnormal time information reset.");
                
                bResetInfo = true;
            }
            
            // Only a real failure is appended; the startup check re-evaluates without adding a new
            // entry.
            if(null != dtFailTime)
            {
                objFailureInfo = new FailureInfo();
                
                objFailureInfo.setFailureTime(dtReferenceTime);
                
                lstFailureInfo.add(objFailureInfo);
                
                DCALogManager.Debug("Abnormal notifier	Add abnormal fail information to setting file.");
            }
            
            // A mail is considered only once the count in the window reaches the regulation count.
            // With a count of 3, the third failure inside the window triggers it.
            if(lstFailureInfo.size() >= objServiceErrorNotify.getRegulationCount())
            {
                // A last-notified time earlier than the window end means a mail already went out
                // in this window, so a repeat is suppressed.
                if((null != dtLastNotifiedTime) && (0 > dtLastNotifiedTime.compareTo(dtEndTime)))
                {
                    bWithinRange = true;
                }
                
                // The notify status flag from the settings can disable mailing entirely, while
                // failures are still recorded and saved.
                bNotifyChecked = objServiceErrorNotify.getServiceNotifyStatus();
                
                DCALogManager.Debug("Abnormal notifier	bNotifyChecked:"+String.valueOf(bNotifyChecked));
                
                DCALogManager.Debug("Abnormal notifier	bWithinRange:"+String.valueOf(bWithinRange));
                
                if(bNotifyChecked && !bWithinRange)
                {
                    // If no send-to address can be read, only an error is logged; the history is
                    // still saved and the method still returns true.
                    objSendTo = objAppSetingSqliteMng.getSendToAddress();
                    
                    if(null != objSendTo)
                    {
                        // The notified time is set before sending so it is saved with the record,
                        // and it is cleared again below if sending fails.
                        dtLastNotifiedTime = dtReferenceTime;
                        
                        /* Get the Email Body information. */
                        objEmailBody = objServiceErrorNotify.getEmailBodyInfo();
                        
                        /* Format the email body message for Abnormal notify. */
                        sEmailBody = objMailBodyFormat.getAbnormalNotifyDetailedMessage(objEmailBody.getEmailBody(),
                                lstFailureInfo);
                        
                        // The formatted body, built from the configured template and the failure
                        // list, replaces the template on the object that is then passed to
                        // sendMail.
                        objEmailBody.setEmailBody(sEmailBody);                       
                        
                        /* Create MailNotifier object. */
                        objMailNotifier = new MailNotifier(m_objChildProcessManager.getWebIFWrapper());
                        
                        /* Call function to notify mail. */
                        if(false == objMailNotifier.sendMail(objEmailBody, objSendTo))
                        {
                            // Clearing the notified time after a failed send means the next
                            // failure in the same window retries the mail instead of being
                            // suppressed.
                            dtLastNotifiedTime = null;
                            
                            /* Failed to send mail. */
                            DCALogManager.Error("Abnormal notifier	Abnormal notify mail send fail.",objMailNotifier.getErrorInfo().getDetailErrorCode(), 
                                    objMailNotifier.getErrorInfo().getException());
                        }
                        else
                        {
                            DCALogManager.Debug("Abnormal notifier	serviceAbnormalMailNotifyCheck(): Abnormal notification mail send successfully.");
                        }
                    }
                    else
                    {
                        /* Failed to read data from application setting file.*/
                        DCALogManager.Error("Abnormal notifier	serviceAbnormalMailNotifyCheck(): Failed to read application setting file.", 
                                objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(), objAppSetingSqliteMng.getErrorInfo().getException());
                    }
                }
            }
            
            /* Write data into Abnormal notify information.*/
            if(updateAbnormalnotifyFileInfo(objAbnormalNotifyInfo,lstFailureInfo,dtStartTime,dtEndTime,dtFailTime,dtLastNotifiedTime,bResetInfo) == false)
            {
                /*log error*/
                DCALogManager.Error("Abnormal notifier	serviceAbnormalMailNotifyCheck(): Failed to update AbnormalFailHistory.xml file.",                         
                        m_objErrorInfo.getDetailErrorCode(),
                        m_objErrorInfo.getException());
            }
            
            // Mail and save failures are only logged at this point; false is returned only when
            // settings or the failure list are unusable, or when an exception occurs.
            return true;
        }
        catch (UnsupportedOperationException ex) 
        {
            // Each exception type maps to its own detail code, so the log shows which kind of
            // failure stopped the check.
            m_objErrorInfo = new ErrorInfo(15190, ex);
        }catch (ClassCastException ex) 
        {
            m_objErrorInfo = new ErrorInfo(15191, ex);
        }catch (IllegalArgumentException ex) 
        {
            m_objErrorInfo = new ErrorInfo(15192, ex);
        }catch (IndexOutOfBoundsException ex) 
        {
            m_objErrorInfo = new ErrorInfo(15193, ex);
        }catch (NullPointerException ex) 
        {
            m_objErrorInfo = new ErrorInfo(15194, ex);
        }catch (ParseException ex) 
        {
            m_objErrorInfo = new ErrorInfo(15195, ex);
        }catch (Exception ex) 
        {
            m_objErrorInfo = new ErrorInfo(15196, ex);
        }

        // This line is reached only after one of the catches above has set m_objErrorInfo.
        return false;
    }/*End of serviceAbnormalMailNotifyCheck.*/
    
    
    /**
     * <pre>
     * Function Name : updateAbnormalnotifyFileInfo
     * Description   : This function used to update abnormal notify time to the AbnormalFailHistory.xml file.
     * </pre>
     * 
     * @param DCAServiceAbnormalNotifyInfo - Object of DCAServiceAbnormalNotifyInfo.
     * @param List<FailureInfo>            - FailureInfo list object.
     * @param Date Abnormal notify interval's start time.
     * @param Date Abnormal notify interval's end time.
     * @param Date Abnormal notify interval's current failed time.
     * @param Date Abnormal notify interval's last notified time.
     * @param boolean Whether the abnormal time information was reset.
     *       
     * @return boolean - true if handled successfully.
     *                   false if processing fails at any level.  
     */
    private boolean updateAbnormalnotifyFileInfo(DCAServiceAbnormalNotifyInfo objAbnormalNotifyInfo, 
            final List<FailureInfo> lstFailureInfo,Date dtStartTime,Date dtEndTime,Date dtCurrentFailedTime,Date dtLastNotifiedTime,boolean bResetInfo)
    {
        // Fresh interval and fail-info objects replace those on the record, so the saved state is
        // exactly the values computed by the caller.
        try
        {
            
             /* Object to write data into db.*/
            SQLite_CommonManager objSQLite_CommonMng = null;
            
            /* Object of AbnormalNotifyInterval.*/
            AbnormalNotifyInterval objAbnNotInt = new AbnormalNotifyInterval();
            
            /* Store AbnormalNotifyInterval's start time.*/
            objAbnNotInt.setStartTime(dtStartTime);
            
            /* Store AbnormalNotifyInterval's end time.*/
            objAbnNotInt.setEndTime(dtEndTime);
            
            /* Store AbnormalNotifyInterval's last notified time.*/
            objAbnNotInt.setLastNotifiedTime(dtLastNotifiedTime);
            
            /* Object of AbnormalFailInfo.*/
            AbnormalFailInfo objAbnormalFailInfo = new AbnormalFailInfo();
            
            /* Set Failure info list.*/
            objAbnormalFailInfo.setFailureInfoList(lstFailureInfo);
            
            /* Set AbNormalFailInfo Object.*/
            objAbnormalNotifyInfo.setAbnormalFailInfo(objAbnormalFailInfo);
            
            /* Set AbnormalNotifyInterval object.*/
            objAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnNotInt);
            
            /*Create object of SQLite_CommonManager.*/
            objSQLite_CommonMng = new SQLite_CommonManager();
            
            /* Write abnormal notify data; a failed write records the error.*/
            if(false == objSQLite_CommonMng.writeFileData(objAbnormalNotifyInfo,bResetInfo))
            {
                // A failed write is recorded in m_objErrorInfo and reported as false.
                m_objErrorInfo = objSQLite_CommonMng.getErrorInfo();
                
                return false;
            }
            
            return true;
        }
        catch (Exception ex) 
        {
            // Exceptions raised while building or writing the record give code 15197 and a false
            // result, which the caller logs.
            m_objErrorInfo = new ErrorInfo(15197, ex);
            
            return false;
        }
    }
}
