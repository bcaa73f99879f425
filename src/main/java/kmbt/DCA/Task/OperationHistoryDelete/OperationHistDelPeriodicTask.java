/*
 * Runs a background worker thread that periodically asks SQLite_OperationHistoryManager to delete
 * operation history records older than a configured save term. startTask creates a fresh stop
 * event and starts the thread, and stopTask sets that event and may force-stop the thread after a
 * timeout. The thread's run method first waits a configured start delay, reads the check interval
 * and save term once, then deletes immediately and again each time the interval timer expires.
 * Every stage records failures in the shared m_objErrorInfo, which callers read through
 * getErrorInfo. The helpers for listing, validating, dating and deleting history files follow the
 * same error-reporting rule.
 */
package kmbt.DCA.Task.OperationHistoryDelete;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.Utility.ManualResetEvent;
import kmbt.DCA.Utility.ScheduleTimer;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
<p><b>Title:</b> Class OperationHistDelPeriodicTask.java.</p>
<p><b>Description:</b> Defines the operations related to deletion of operation history datas from the DCA database.</p>
*/
public class OperationHistDelPeriodicTask implements Runnable 
{
    //region Declarations
    private final int DEF_SLEEPTIME = 500;
    /**
     * Matches names such as OpeHistory_YYYYMMDD.xml, with a two-digit month from 01 to 12 and a
     * day from 01 to 31; the day is not checked against the month, so a 31 in a 30-day month still
     * matches.
     */
    private static  final String    DEF_OPEHISTFILENAMEREGEXPATTERN = "OpeHistory_\\d{4}(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])\\.xml";
    
    /**
     * Worker thread running this object's run method; startTask replaces it on each successful
     * start, and a null value means the task was never started.
     */
    private Thread m_threadOperationHist = null;
    /**
     * Shared between the caller and the worker: stopTask sets it, while run and waitBeforeStart
     * poll it with waitOne to decide whether to keep going.
     */
    private ManualResetEvent m_eventStop = null;                        //m_eventStop( Initially reset mode ).    
    /**
     * Last error recorded by any method, from either the caller thread or the worker thread; a
     * later error overwrites an earlier one, and startTask clears it to null.
     */
    private ErrorInfo m_objErrorInfo = null;
    /**
     * Set to true by stopTask, and cleared by startTask and by a stopTask call
     * that fails, so it reports whether the last shutdown was requested.
     */
    private  boolean m_IsTaskStoppedOnRequest = false;
    //end of region.         

    /**
    <p><b>Description :</b> Defines the operations related to deletion of operation history datas from the DCA database </p>
    */
    public OperationHistDelPeriodicTask()
    {
        
    }
    /**
    <p><b>Description :</b> Gets error information.</p>
        @return The error information.
    */
    public ErrorInfo getErrorInfo() 
    {
        return this.m_objErrorInfo;
    }
    /**
    <p><b>Description :</b> Gets whether task stopped due to stop request or not.</p>
        @return the boolean value.
    */
    public boolean getTaskStoppedOnRequest() 
    {
        return this.m_IsTaskStoppedOnRequest;
    }
    
    
    /**
    <p><b>Description :</b> Starts the task.</p>
        @return true if the task is started successfully. 
                false if the task is already running or an error occurred.
                The error information can be retrieved using getErrorInfo().
    */
    public boolean startTask()
    {
        try 
        {
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history delete periodic task starting...");
            // A thread object left over from an earlier start that has since ended is allowed
            // through and replaced; only a thread still alive blocks a second start.
            if(null != this.m_threadOperationHist)
            {
                if(this.isTaskRunning())
                {
                    this.m_objErrorInfo = new ErrorInfo(15984, "isTaskRunning() : Task already running");
                    return false;
                }
            } //end of if.
            // A new reset event is needed for every start, because a previous stopTask leaves the
            // old event set, and run would otherwise see a stop request at once and end
            // immediately.
            this.m_eventStop = new ManualResetEvent(false);         //m_eventStop( Initially reset mode ).
            this.m_objErrorInfo = null; 
            // The event must exist before the thread starts, since waitBeforeStart calls waitOne
            // on it as soon as run begins.
            this.m_threadOperationHist = new Thread(this);
            this.m_threadOperationHist.start();
            // Cleared here only, so a stop requested after this line is still reported.
            this.m_IsTaskStoppedOnRequest=false;                    //m_IsTaskStoppedOnRequest making as false.
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history delete thread started successfully");
            return true; //Task is started successfully.
        } //end of try.
        catch(IllegalThreadStateException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15985, ex);
        } //end of catch(IllegalThreadStateException).   
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15986, ex);
        }//end of catch(Exception).
        // Reached only through a catch block, with m_objErrorInfo already holding the error code
        // and exception.
        return false;
    }

    /**
    <p><b>Description :</b> Stops the task.</p>
        @param bWaitForStop Indicates whether to wait for stop or not.
        @param nForceStopTimeout The force stop timeout.
        @return true if the stop request is handled successfully. 
                false if an error occurred.
                The error information can be retrieved using getErrorInfo().
    */
    public boolean stopTask(boolean bWaitForStop, int nForceStopTimeout)
    {
        boolean bStopForceFully = false;                                //bStopForceFully making as false.
        ScheduleTimer objTimer = null;
        try 
        {
            // Marked before any other check, so getTaskStoppedOnRequest reports true even when no
            // thread was ever started.
            this.m_IsTaskStoppedOnRequest = true;                       //m_IsTaskStoppedOnRequest making as true.
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "stopTask(bWaitForStop:" + bWaitForStop + "): Operation history delete perioidc task stopｐing...");
            // Stopping a task that was never started counts as success, and no event is created or
            // set.
            if(null == this.m_threadOperationHist)
            {
                DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history delete stop request return: true(m_threadOperationHist = null)");
                return true;
            }//end of if.   
            // If a thread exists but the event is missing, a new event is created so that set()
            // below cannot fail on null.
            if(this.m_eventStop == null)
            {
                this.m_eventStop = new ManualResetEvent(false);                 //m_eventStop( Initially reset mode ).
            }//end of if.
            // Setting the event makes the next waitOne in run or waitBeforeStart return true,
            // which ends the worker's loop after at most one poll period plus any deletion already
            // in progress.
            this.m_eventStop.set();

            objTimer = new ScheduleTimer();
            // Only the last argument carries the force-stop timeout; run passes hours in the first
            // argument for its check interval.
            objTimer.startIntervalTimer(0, 0, nForceStopTimeout);
            // When bWaitForStop is false the method returns right after signalling, and the thread
            // may still be alive when it returns.
            if(true == bWaitForStop)
            {
                // Polls every 10 ms until the thread ends or the timeout expires; only the timeout
                // case leads to a forced stop.
                while(this.isTaskRunning())
                {
                    if(objTimer.isTimeout())
                    {
                        bStopForceFully = true;                                 //bStopForceFully making as true.
                        break;
                    }else
                    {
                        Thread.sleep(10);
                    }//end of else.
                }//end of while.
                if(true == bStopForceFully)     //bStopForceFully is true.This indicates that the task should be stopped forefully.
                {
                    // Reached only when the worker stayed alive for the whole timeout, for example
                    // while a long deletion call is still running.
                    this.stopForceFully();
                }//end of if.
            }//end of if.
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "stopTask(bWaitForStop:" + bWaitForStop + "): Operation history delete perioidc task stopped");
            return true;
        } //end of try.
        catch(ThreadDeath tdeath)  //No Action required.
        {
        }   //end of catch(ThreadDeath).    
        catch (IllegalArgumentException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(15987, ex);
        } //end of catch(IllegalArgumentException).                
        catch(InterruptedException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16007, ex);
        }   //end of catch(InterruptedException).    
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15988, ex);
        }//end of catch(Exception).  
        // On any failure the stop is not reported as a requested stop, so getTaskStoppedOnRequest
        // returns false.
        this.m_IsTaskStoppedOnRequest = false;                                  //m_IsTaskStoppedOnRequest making as false.
        return false;
    }

    /**
    <p><b>Description :</b> Determines whether the task is running or not.</p>
        @return true if the task is running.
                false if an error occurred or the task is not running.
                The error information can be retrieved using getErrorInfo().
    */
    public boolean isTaskRunning()
    {
        try 
        {
            boolean bRet = false;
            // Before the first startTask, or after a start that failed before creating the thread,
            // the task counts as not running.
            if(null == this.m_threadOperationHist)              //m_threadOperationHist is null.
            {
                return false; //Task not yet created.
            } //end of if.(null == this.m_threadOperationHist).
            // isAlive stays true through the whole run method, including the start-wait phase, and
            // turns false once run returns by any path.
            bRet = this.m_threadOperationHist.isAlive();
            return bRet;
        } //end of try
        catch (ThreadDeath td) {} //No action required.
        catch (Exception ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(15989, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in isTaskRunning()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch;(Exception ex)        
        return false;
    }

    /**
    <p><b>Description :</b> Stops the task forefully.</p>
    */
    public void stopForceFully()
    {
        try 
        {
            if(this.m_threadOperationHist != null)   //m_threadOperationHist is not null.
            {
                if(this.m_threadOperationHist.isAlive())  //m_threadOperationHist is alive.
                {            
                    // Thread.stop makes the worker throw ThreadDeath wherever it is, and run
                    // catches that silently, so the only record of a forced stop is the log entry
                    // below.
                    this.m_threadOperationHist.stop();
                    DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "m_threadOperationHist stopped forcefully", 17208);
                }
            }      
        } //end of try.
        catch(ThreadDeath td)  //No Action required.
        {
        }//end of catch(ThreadDeath td).
        catch (SecurityException ex) 
        {
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "SecurityException caught in stopForcefully()", 18997, ex);
        }//end of catch(SecurityException ex).
        catch (Exception ex) 
        {
             DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in stopForcefully()", 17209, ex);
        }// end of catch(Exception ex).
    }

    /**
    <p><b>Description :</b> Defines the operations related to deletion of operation history datas from the DCA database.</p>
    */
    @Override
    public void run()
    {
        ScheduleTimer objOpeHistChkInterval = null;
        DCAServiceConfigSetting objDCAServiceConfigSetting = null;
        DCAServiceConfigSetup objDCAServiceConfigSetup = null;
        Date dtSaveStart = null;
        String sSaveDirectory = "";
        int nOpeHistChkInterval = 0;
        int nOpeHistSaveTerm = 0;

        // Makes the first loop pass run a deletion at once, without waiting a full check interval,
        // and starts the interval timer on that pass.
        boolean bCheckInitially = true;
        // Uses a Boolean object rather than a primitive so that waitBeforeStart can return three
        // results: true, false, or null for an error.
        Boolean bWaitBeforeStart = null;
        try 
        {
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history delete task entered run");
            bWaitBeforeStart = this.waitBeforeStart();          //null on error, false if stop was requested while waiting.
            // A null result means waitBeforeStart hit an error and stored its details in
            // m_objErrorInfo, which this log line reads.
            if(bWaitBeforeStart == null) 
            {
                 DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Failed to wait for specified period of time.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                return;
            }//end of if.
            if(!bWaitBeforeStart) 
            {
                DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Stop request arrived before starting the execution of task");
                return;
            }//end of if.(!bWaitBeforeStart).
            
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history delete task execution started.");
            // The configuration is read only once per thread start, so changes to the check
            // interval or save term take effect only after the task is restarted.
            objOpeHistChkInterval = new ScheduleTimer();        //objOpeHistChkInterval( Intializes the instance ).
            objDCAServiceConfigSetting = new DCAServiceConfigSetting();         //objDCAServiceConfigSetting( intializes the instance ).
            objDCAServiceConfigSetup = objDCAServiceConfigSetting.getConfigSetting();
            nOpeHistChkInterval = objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getOpeHistDelInterval();             //Check interval in hours.
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history delete check Interval : " + nOpeHistChkInterval + " hours");
            nOpeHistSaveTerm = objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getOperHistSaveTerm();       //Save term in days.    
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history save term : " + nOpeHistSaveTerm + " days");

            // The directory value is only logged here, but a null result, meaning an unsupported
            // OS or an error, ends the task before any deletion runs.
            sSaveDirectory = this.getOpeHistSavedDirectory();                                           //sSaveDirectory( Retrieves using  getOpeHistSavedDirectory() API ).
            if(sSaveDirectory == null) 
            {
                return;
            } //end of if.(sSaveDirectory == null).                
            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Operation history saved directory : " + sSaveDirectory);

            // Each pass blocks up to DEF_SLEEPTIME on the stop event; the loop exits when the
            // event is set, and any InterruptedException from waitOne goes to the catch below.
            while (false == this.m_eventStop.waitOne(DEF_SLEEPTIME)) 
            {
                // Most passes only poll the stop event; deletion runs only on the first pass or
                // when the interval timer has expired.
                if((objOpeHistChkInterval.isTimeout()) || (bCheckInitially)) 
                {
                    if(!bCheckInitially) 
                    {                        
                        DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Entered thread loop on periodic interval in run()");
                        // The timer is restarted before the deletion rather than after it, so the
                        // next check is measured from when this pass began, not from when it
                        // ended.
                        if(!objOpeHistChkInterval.restartTimer()) 
                        {
                            // A timer failure ends the thread for good; isTaskRunning then returns
                            // false, and the task must be started again with startTask.
                            m_objErrorInfo = objOpeHistChkInterval.getErrorInfo();                  //m_objErrorInfo( Retrieves using getErrorInfo() API ).                            
                            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Failed to restart timer.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                            return;
                        }//end of if.
                    } //end of if.(!bCheckInitially).
                    
                    if(bCheckInitially)
                    {
                        DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Entered thread loop for first time in run()");
                        // With an interval of N hours, the first deletion runs right away and the
                        // next one on the first poll after N hours have passed.
                        if(!objOpeHistChkInterval.startIntervalTimer(nOpeHistChkInterval, 0, 0)) 
                        {
                            m_objErrorInfo = objOpeHistChkInterval.getErrorInfo();                              //m_objErrorInfo( Retrieves using getErrorInfo() API ).                      
                            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Failed to start timer.", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                            return;
                        }//end of if.

                         // Cleared only after the timer has started, so if startIntervalTimer
                         // fails the thread exits before any deletion is tried.
                         bCheckInitially = false;                                                                //bCheckInitially making as false.
                    }//end of if.
                    // The cutoff is recomputed on every pass, so it moves forward as days go by
                    // while the task keeps running.
                    dtSaveStart = this.getSaveTermStartDate(nOpeHistSaveTerm);          //dtSaveStart( Returns getSaveTermStartDate(nOpeHistSaveTerm) ).
                    DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Save term start date : " + dtSaveStart);                                   
                    if(dtSaveStart == null) 
                    {
                        return;
                    } //end of if.(dtSaveStart == null).   

                    // A new manager is created for every pass and given the midnight cutoff; how
                    // records are compared against that date is decided inside the manager.
                    SQLite_OperationHistoryManager objMang = new SQLite_OperationHistoryManager();  //SQLite_OperationHistoryManager Instance.
                    // A failed deletion is only logged; the loop keeps running and tries again on
                    // the next interval.
                    if(!objMang.deleteOperationHistoryData(dtSaveStart))
                    {
                        // The manager may report failure without error details, so its error info
                        // is checked for null before the error code and exception are read.
                        if(objMang.getErrorInfo() != null)
                        {
                            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Failed to delete operation history data.", objMang.getErrorInfo().getDetailErrorCode(), objMang.getErrorInfo().getException()); 
                        }//end of if.
                        else
                        {
                            DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Failed to delete operation history data.(No error info get)."); 
                        }//end of else.
                    }//end of if.
                    DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "Deleted all history data according to saveterm");
                }
            }//end of while.(false == this.m_eventStop.waitOne(DEF_SLEEPTIME)).                
            // Reached only through a normal stop request; every other way out of run returns early
            // or goes through a catch block.
            DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "Main thread exited from run()");
        } //end of try.
        catch (ThreadDeath td){}  //No action required.
        catch(InterruptedException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15991, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "InterruptedException caught in run()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        } //end of catch(InterruptedException ex).
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15992, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in run()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(Exception ex).
    }


    /**
    <p><b>Description :</b> Gets the operation history saved directory.</p>
        @return  The directory, or null if the operating system is unsupported or an error occurred.
                 The error information can be retrieved using getErrorInfo().
     */
    private String getOpeHistSavedDirectory() 
    {
        DCAUtility objUtil = null;
        // Starts as NOTSUPPORTED so that, if getOSType throws, nothing has been classified yet and
        // the catch block returns null.
        EnOSType enOSType = EnOSType.NOTSUPPORTED;
        String sCommEnvPath = "";
        String sDirectory = "";
         
         try 
         {
             DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "Entered getOpeHistSavedDirectory()");
             objUtil = new DCAUtility();                     //objUtil( Initalizes the instance).  
             enOSType = objUtil.getOSType();                 //enOSType( Gets OSType ). 
             // Each supported OS supplies its own base path to getOperationHistDirectory, which
             // builds the history directory from it.
             switch(enOSType)
             {
                 case WINDOWS :
                     sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA) ;         //Common application data folder.
                     sDirectory = objUtil.getOperationHistDirectory(sCommEnvPath);
                     DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "Identified Windows OS. History saved directory : " + sDirectory); 
                     break;
                 case LINUX :
                     sDirectory = objUtil.getOperationHistDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
                     DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "Identified Linux OS. History saved directory : " + sDirectory);                                                                    
                     break;
                // Any OS type other than WINDOWS or LINUX is treated as fatal for this task, and
                // the null result makes run exit.
                default :
                    this.m_objErrorInfo = new ErrorInfo(15993, "Unsupported operating system");
                    DCALogManager.Fatal("Operation History Delete Periodic Task" + "\t" + "Identified unsupported operating system", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                    return null;
             } //end of switch.(enOSType)
             return sDirectory;
         } //end of try.
          catch(Exception ex)
         {
             this.m_objErrorInfo = new ErrorInfo(15994, ex);
             DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in getOpeHistSavedDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
         } //end of catch(Exception ex).          
         // Reached only after an exception; the unsupported-OS case returns null from inside the
         // switch.
         return null;
    }

    /**
    <p><b>Description :</b> Gets the files from directory.</p>
        @param sSavedDirectory  The saved directory.
        @param bSupportedOnly  true to retrieve only files with a valid operation history file name.
        @return  The list of files, or null if an error occurred.
                 The error information can be retrieved using getErrorInfo().
     */
    public List<File> getFilesFromDirectory(String sSavedDirectory, boolean bSupportedOnly) 
    {
        List<File> lstFiles = null;
        File[] arFile = null;
        File objDirectory = null;
        File objTempFile = null;
    
        String sFileName = "";
        try 
        {
            DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "getFilesFromDirectory(" + sSavedDirectory + "," + bSupportedOnly + ") Starting....");
            // A null or empty path is rejected before building a File, since an empty path would
            // refer to the process's working directory context rather than a history folder.
            if((sSavedDirectory == null) || (sSavedDirectory.isEmpty())) 
            {
                this.m_objErrorInfo = new ErrorInfo(15995, "Invalid Operation history saved directory");
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Invalid Operation history saved directory found in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());                                           
                return null;
            }//end of if.
            objDirectory = new File(sSavedDirectory);               //objDirectory(Intializes the instance).
            // The list is created before the directory check, but every error path returns null,
            // so callers can tell an error (null) from an empty directory (empty list).
            lstFiles = new ArrayList<File>();                       //lstFiles(Intializes the instance).
            if(!objDirectory.isDirectory()) 
            {
                this.m_objErrorInfo = new ErrorInfo(15996, "Directory doesnot exists");
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Directory doesnot exists check in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());                                           
                return null;
            }//end of if.                    
            // listFiles gives no guaranteed order, so the returned list is in whatever order the
            // file system reports.
            arFile = objDirectory.listFiles();
            // listFiles returns null rather than throwing when the directory cannot be read, which
            // is why the isDirectory check above is not enough on its own.
            if(arFile == null)//if the specified directory does not exist, is not a directory or an I/O error occurred.
            {
                this.m_objErrorInfo = new ErrorInfo(15997, "Null returned while listing files from diredtory");
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Failed to get files from directory in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
                return null;
            }//end of if.(arFile == null).

            // Entries are filtered one at a time: nulls and non-files such as subdirectories are
            // skipped with a warning, and when bSupportedOnly is true, names not matching the
            // history pattern are skipped too.
            for(int nIdx = 0; nIdx < arFile.length; nIdx++) 
            {            
                objTempFile = arFile[nIdx];
                if(objTempFile == null) 
                {
                    DCALogManager.Warn("Operation History Delete Periodic Task" + "\t" + "getFilesFromDirectory: returned null while getting file from list (objTempFile = null)");
                    continue;
                }//end of if.
                if(!objTempFile.isFile()) //object is other than file.
                {
                    DCALogManager.Warn("Operation History Delete Periodic Task" + "\t" + "Content Skipped other than file with name in getFilesFromDirectory() : " + objTempFile.getName());                                               
                    continue;
                }//end of if.(!objTempFile.isFile()).
                // With bSupportedOnly false, every regular file is returned whatever its name.
                if(bSupportedOnly)
                {
                    sFileName = objTempFile.getName();                  //sFileName( Get filename using getName(). ).
                    if(!this.validateOpeHistFileName(sFileName))
                    {
                        continue;
                        }//end of if.
                }//end of if.(bSupportedOnly).
                lstFiles.add(objTempFile);
                DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "Added file to the list in getFilesFromDirectory() : " + objTempFile.getAbsolutePath());
            } //end of for.   
            // An empty or fully filtered directory gives an empty list, not null.
            return lstFiles;
        } //end of try.                
        catch (IllegalArgumentException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16145, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "IllegalArgumentException caught in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(IllegalArgumentException ex).
        catch (ClassCastException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16146, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "ClassCastException caught in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(ClassCastException ex).
        catch (UnsupportedOperationException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16147, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "UnsupportedOperationException caught in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
       }//end of catch(UnsupportedOperationException ex).
        catch (NullPointerException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(15998, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "NullPointerException caught in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        } //end of catch(NullPointerException ex).    
        catch (SecurityException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(15999, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "SecurityException caught in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(SecurityException ex).
        catch (Exception ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16000, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in getFilesFromDirectory()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(Exception ex).                
        return null;
    }

    /**
    <p><b>Description :</b> Determines whether an operation history file name is valid or not.</p>
        @param sFileName  The file name.
        @return  true if operation history file name is valid.
                 false if an error occurred or Operation History file name is invalid.
                 The error information can be retrieved using getErrorInfo().
     */
    private boolean validateOpeHistFileName(String sFileName) 
    {
        Pattern objRegexPattern = null;
        Matcher objMatcher = null;
        try
        {   
             DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "validateOpeHistFileName(" + sFileName + ") Starting....");
            // Only this null or empty case sets m_objErrorInfo; a name that simply fails the
            // pattern returns false and leaves the error info untouched.
            if((sFileName == null) || (sFileName.isEmpty()))
            {
                this.m_objErrorInfo = new ErrorInfo(16048, "Invalid filename");
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Invalid filename in validateOpeHistFileName(" + sFileName + ")", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());                                           
                return false;
            }//end of if.                
            // CASE_INSENSITIVE lets names such as opehistory_YYYYMMDD.XML pass; the pattern is
            // compiled anew on every call.
            objRegexPattern = Pattern.compile(DEF_OPEHISTFILENAMEREGEXPATTERN, Pattern.CASE_INSENSITIVE);
            objMatcher = objRegexPattern.matcher(sFileName);                
            // matches() requires the whole name to fit the pattern, so a name with extra text
            // before or after it, such as a backup suffix, is rejected.
            if(!objMatcher.matches())
            {
                 DCALogManager.Warn("Operation History Delete Periodic Task" + "\t" + "Unsupported filename found in validateOpeHistFileName(" + sFileName + ")");
                return false;
            }//end of if.(!objMatcher.matches()).                            
            return true;
          } //end of try.            
          catch(PatternSyntaxException ex) 
          {
              this.m_objErrorInfo = new ErrorInfo(16008, ex);
              DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "PatternSyntaxException caught in validateOpeHistFileName()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
              DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "PatternSyntax error Occurred during validation of filename : " + sFileName);                                                           
          }//end of catch(PatternSyntaxException ex).
          catch (IllegalArgumentException ex) 
          {
              this.m_objErrorInfo = new ErrorInfo(16009, ex);
              DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "IllegalArgumentException caught in validateOpeHistFileName()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
              DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "IllegalArgument error Occurred during validation of filename : " + sFileName);                                                 
          }//end of catch(IllegalArgumentException ex).
          catch(Exception ex) 
          {
              this.m_objErrorInfo = new ErrorInfo(16010, ex);
              DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in validateOpeHistFileName()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
              DCALogManager.Info("Operation History Delete Periodic Task" + "\t" + "Unknown error Occurred during validation of filename : " + sFileName);      
          }//end of catch(Exception ex).                                
        return false;
    }

    /**
    <p><b>Description :</b> Gets the operation history date from file name.</p>
        @param sFileName  The file name.
        @return The date parsed from the filename, or null if an error occurred.
                The error information can be retrieved using getErrorInfo().
     */
    private Date getOpeHistDateFromFileName(String sFileName) 
    {
        Date dtFileName = null;
        DateFormat dtFormatter = null;
        String sDateFromName = null;
        DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "getOpeHistDateFromFileName(" + sFileName + ") Starting....");
        try 
        {
            if((sFileName == null) || (sFileName.isEmpty()))
            {
                this.m_objErrorInfo = new ErrorInfo(16011, "Invalid argument(sFilename = null or empty)");
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Invalid argument in getOpeHistDateFromFileName(" + sFileName + ")", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());                                           
                return null;
            }//end of if.        
            // Takes characters 11 to 18, the eight that follow the 11-character prefix
            // OpeHistory_; a name shorter than 19 characters throws IndexOutOfBoundsException,
            // which is caught below.
            sDateFromName = sFileName.substring(11, 19);                    //The date in the filename is extracted.    
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 31 in a
            // 30-day month rolls into the next month instead of failing; the result is midnight in
            // the default time zone.
            dtFormatter = new SimpleDateFormat("yyyyMMdd");              
            // parse reads from the start of the string and may ignore trailing characters, but the
            // substring above always yields exactly eight.
            dtFileName = dtFormatter.parse(sDateFromName);                  //The specified string is parsed to retrieve the Date object.
            return dtFileName;
        } //end of try.   
        catch (IndexOutOfBoundsException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16149, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "IndexOutOfBoundsException caught in getOpeHistDateFromFileName()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(IndexOutOfBoundsException ex).
        catch(PatternSyntaxException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(15990, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "PatternSyntaxException caught in getOpeHistDateFromFileName()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(PatternSyntaxException ex).
        catch (ParseException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16012, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "ParseEception caught in getOpeHistDateFromFileName()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        } //end of catch(ParseException ex).
        catch (Exception ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16013, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in getOpeHistDateFromFileName()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        } //end of catch(Exception ex).    
        return null;
    }


     /**
     <p><b>Description :</b> Gets the save term start date.</p>
       @param nSaveTerm  The save term in days.
       @return The start of the day that begins the save term, or null if an error occurred.
               The error information can be retrieved using getErrorInfo().
     */     
    private Date getSaveTermStartDate(int nSaveTerm) 
    {
        Calendar calSaveStart = null;
        Date dtSaveStart = null;                                //dtSaveStart making as null.
        try 
        {
            DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "getSaveTermStartDate(" + nSaveTerm + ") Starting...");
            calSaveStart = new GregorianCalendar();                         //calSaveStart( Intializes the instance ).            
            // Decrementing first makes today count as one day of the term: with a term of 30 at
            // any time today, the calendar moves back 29 days and is then cut to midnight of that
            // day.
            nSaveTerm--;
            // A term of 1 moves back 0 days, giving today's midnight, and a term of 0 moves
            // forward one day, giving tomorrow's midnight.
            calSaveStart.add(Calendar.DATE, -nSaveTerm);         //The current day counts as part of the save term.
            // Clearing all time fields makes the cutoff fall on a day boundary, so the result does
            // not depend on the hour at which the check runs.
            calSaveStart.set(Calendar.HOUR_OF_DAY, 0);
            calSaveStart.set(Calendar.MINUTE, 0);
            calSaveStart.set(Calendar.SECOND, 0);
            calSaveStart.set(Calendar.MILLISECOND, 0);
            dtSaveStart = calSaveStart.getTime();    
            if(dtSaveStart == null) 
            {
                this.m_objErrorInfo = new ErrorInfo(16047, "Invalid date save start(dtSaveStart = null)");
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Invalid date save start(dtSaveStart = null) in getSaveTermStartDate(" + nSaveTerm + ")", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());                                           
                return null;
            } //end of if.(dtSaveStart == null).   
            return dtSaveStart;
        } //end of try.
         catch (Exception ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16014, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in getSaveTermStartDate()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        } //end of catch(Exception ex).        
        return null;
    }

    /**
     <p><b>Description :</b> Deletes the file.</p>
       @param objFile  The file.
       @return  true if deletion is successful.
                false if an error occurred or deletion is unsuccessful.
                The error information can be retrieved using getErrorInfo().
    */
    private boolean deleteFile(File objFile) 
    {
        try 
        {
            DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "deleteFile(" + objFile + ") Starting...");
            if(objFile == null) 
            {
                this.m_objErrorInfo = new ErrorInfo(16015, "Invalid file object(objFile = null)");
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Invalid file object in deleteFile()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());               
                return false;
            }//end of if.(objFile == null).            
            // File.delete reports failure by returning false rather than throwing, for example
            // when the file is already gone or is a non-empty directory.
            if(!objFile.delete()) 
            {
                this.m_objErrorInfo = new ErrorInfo(16148, "Failed to delete file having filename : "+ objFile.getName());
                DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Failed to delete file in deleteFile()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());           
                return false;
            }//end of if.(!objFile.delete()).    
            DCALogManager.Debug("Operation History Delete Periodic Task" + "\t" + "Deleted file : " + objFile.getName() + " in deleteFile(" + objFile + ")");
            return true;
        }//end of try.
         catch (SecurityException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16016, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "SecurityException caught in deleteFile()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(SecurityException ex).
        catch (Exception ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(16017, ex);
            DCALogManager.Error("Operation History Delete Periodic Task" + "\t" + "Unknown exception caught in deleteFile()", this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
        }//end of catch(Exception ex).                
        return false;
    }

    /**
    <p><b>Description :</b> Waits for the configured start wait time before the task starts.</p>
        @see ScheduleTimer#startIntervalTimer(int, int, int)
        @return true if the wait time elapsed.
                false if a stop request arrived while waiting.
                null if an error occurred; the error information can be retrieved using getErrorInfo().
     */
    private Boolean waitBeforeStart() 
    {
        int nStartWaitTime = 0;
        ScheduleTimer objTimer = null;
        DCAServiceConfigSetting objConfigSetting = null;
        try
        {
            objConfigSetting = new DCAServiceConfigSetting();
            // The start wait is read from configuration on every call; this method does not cache
            // the value.
            nStartWaitTime = objConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getOperHistDelStartWait();
            objTimer = new ScheduleTimer();
            // The configured wait goes in the second argument, between the hours slot that run
            // uses and the slot that stopTask uses for its timeout.
            if(!objTimer.startIntervalTimer(0, nStartWaitTime, 0)) 
            {
                this.m_objErrorInfo = objTimer.getErrorInfo();
                return null;
            } //end of if.(!objTimer.startIntervalTimer(0, nStartWaitTime, 0)).

            // The timer is checked before the first wait, so an already-elapsed wait returns true
            // without polling the stop event at all.
            do 
            {
                if(objTimer.isTimeout()) 
                {
                    return true;
                } //end of if.(objTimer.isTimeout()).
            } while (false == this.m_eventStop.waitOne(DEF_SLEEPTIME)); //end of do-while.            
            // Reached only when waitOne returns true, meaning stopTask set the event before the
            // start wait ran out.
            return false;
        } //end of try
        catch (InterruptedException ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(18899, ex);  
        } //end of catch(InterruptedException ex).
        catch (Exception ex) 
        {
            this.m_objErrorInfo = new ErrorInfo(18900, ex);     
        }//end of catch(Exception ex).  
        return null;
    }

}
