/*
 * Handles a request to change the CSRC communication setting. It pauses the child-process service,
 * forwards the email attachment password to it, resumes the service, and reports the outcome
 * through the TCP server. It can also ask the child-process manager to stop, on a separate thread.
 * Both operations record their last failure in the shared m_objErrorInfo and log it. Neither
 * operation throws to its caller.
 */
package kmbt.DCA.Task.TcpIpServer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.EnChangeCSRCCommResult;

public class TcpIpServerMng implements Runnable
{
    /**
     * Used only inside the finally block of processChangeCSRCCommSetting, so it must be set before
     * any change request is processed; it starts as null.
     */
    private DCATcpServer        m_objTCPServer          = null;
    /**
     * Holds the most recent failure. Each failure either overwrites it with a new ErrorInfo or
     * replaces it with the one taken from the child manager or the TCP server.
     */
    private ErrorInfo           m_objErrorInfo;
    /**
     * Provides the pause, resume, password-forwarding and stop operations; every error path that
     * involves it copies its getErrorInfo() here.
     */
    private DCAChildProcessMng  m_objChildMng;

    /**
     * Private stopSerivceEvent() method, which is used by TcpIpServerMng to request the stop of the services.
     * 
     */
    private void stopSerivceEvent()
    {
        // Each exception type is logged with its own detail code, from 15083 to 15087, so the log
        // shows which kind of failure occurred.
        try
        {
            // Check if the member (m_objChildMng) is null or not.
            if (m_objChildMng == null)
            {
                // When the manager is missing, the method logs and returns without creating a
                // thread, so no stop is requested.
                m_objErrorInfo = new ErrorInfo(15755,
                                                "stopSerivceEvent(): Member (m_objChildMng) is not initialized yet");
                DCALogManager.Error("TCP IP Manager Module\tInvalid member variable (m_objChildMng = null)",
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
            }
            
            // The stop is done by a separate thread which calls the stop() method of the (m_objChildMng) instance.
            ExecutorService     es          = Executors.newFixedThreadPool(1);
            Runnable            myTask      = new Runnable() {
                                              @Override
                                              public void run() {
                                                                  // Reads m_objChildMng when the task runs on the pool
                                                                  // thread, not when the task is submitted.
                                                                  m_objChildMng.stop();
                                                                }};;
            es.execute(myTask);
            // shutdown() lets the submitted task finish but accepts no further tasks. Without it,
            // the pool's idle non-daemon worker thread would stay alive.
            es.shutdown();

            // Logged once the task is submitted, which may be before stop() has completed.
            DCALogManager.Debug("TCP IP Manager Module\tstopSerivceEvent(): method set successfully inside ChildProcessManager");
               
        }catch (RejectedExecutionException ex)
        {
            // Thrown by execute() when the pool refuses the task, in which case stop() never runs.
            m_objErrorInfo = new ErrorInfo(15083, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(RejectedExecutionException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(15084, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(NullPointerException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(15085, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(IllegalArgumentException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (SecurityException ex)
        {
            m_objErrorInfo = new ErrorInfo(15086, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(SecurityException).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }catch (Exception ex)
        {
            // Catches anything not handled above, so no exception leaves this method.
            m_objErrorInfo = new ErrorInfo(15087, ex);
            DCALogManager.Error("TCP IP Manager Module\tstopSerivceEvent method failed(Exception).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
        }       
    }

    /**
    * Processes a change CSRC communication setting request and sends the result to the server.
    *
    * @param       sEmailAttachPswd String.
    */
    private void processChangeCSRCCommSetting(String sEmailAttachPswd)
    {
         // Initialize the method variables.
        boolean                 bTcpReqRes                  = false;
        // Tracks whether pause and resume succeeded. bTcpReqRes holds the request result that is
        // sent to the server.
        boolean                 bServiceRes                 = false;
        // Stays None only when the password check rejects the request. The finally block sends
        // (false, Failed) for None. Every other path sends bTcpReqRes together with this value.
        EnChangeCSRCCommResult  enChangeCSRCCommResult      = EnChangeCSRCCommResult.None;
        
        // The finally block sends exactly one response per call. This covers every early return
        // and the exception path.
        try
        {
            // Check if Email attachement (Encrypted DataBase) password is null or empty.
            if ( (sEmailAttachPswd == null) || (sEmailAttachPswd.isEmpty() == true) )
	    {
                // A null or empty password is rejected before pausing, so the service is never
                // paused, and the result stays None.
                m_objErrorInfo = new ErrorInfo(19528, 
                                            "processChangeCSRCCommSetting: Invalid (sEmailAttachPswd) email attachement password given in the TCPIP request");
		DCALogManager.Error("TCP IP Manager Module\tInvalid email attachement password (sEmailAttachPswd = nul or Empty).",
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                return;
	    }
            
            // Call method to pause the service
            bServiceRes  =  m_objChildMng.pauseService();
            // When the pause fails, the method returns before forwarding the password. It skips
            // resume because the service was not paused.
            if (bServiceRes == false)
            {
                m_objErrorInfo = m_objChildMng.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting failed to pause serveice.", 
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                // Always false here, so the response becomes (false, Failed).
                bTcpReqRes                  = bServiceRes;
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
                return;
            }
            
            // Send request to DCAEmailAdapter to update its email attachement DataBase password.
            bTcpReqRes  = m_objChildMng.sendEmailAttachmentSetting(sEmailAttachPswd);
            // A failed send does not return, so resumeService still runs and the service is not
            // left paused.
            if (bTcpReqRes == false)
            {
                 // Get the error info from ChildProcessMng to update the local objErrorInfo.
                m_objErrorInfo = m_objChildMng.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tError while processing change CSRC communication setting.", 
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
            }
            
            // Call method to resume the service 
            bServiceRes  =  m_objChildMng.resumeService();
            // A resume failure overrides the send result. Even after a successful send, the
            // response becomes (false, Failed).
            if (bServiceRes == false)
            {
                m_objErrorInfo = m_objChildMng.getErrorInfo();
                DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting failed to pause serveice.", 
                                    m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
                bTcpReqRes                  = bServiceRes;
                return;
            }            
            
            // If the sending request was OK, then enChangeCSRCCommResult = Success.	
            if (bTcpReqRes == true)
            {
                // Reached only when both the send and the resume succeed. For example, send true
                // and resume true produce (true, Success). Send false and resume true produce
                // (false, Failed).
                enChangeCSRCCommResult      = EnChangeCSRCCommResult.Success;
                DCALogManager.Debug("TCP IP Manager Module\tprocessChangeCSRCCommSetting: Email attachment setting sent to DCAEmailAdapter successfully");
            }
             
        }
        catch (Exception ex)
        {
            // Create error class and write the error to the log file.
            m_objErrorInfo = new ErrorInfo(19529, ex);
            DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting method failed(Exception).", 
                                m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
            
            // Any exception from pause, send or resume ends here, and the response becomes (false,
            // Failed).
            bTcpReqRes                  = false;
            enChangeCSRCCommResult      = EnChangeCSRCCommResult.Failed;
            // The finally block still runs after this return, so the failure response is sent.
            return;
        }
        finally
        {
            /*----------------------- Sending processChangeCSRCCommSetting Response to Server ---------*/    
            if( enChangeCSRCCommResult == EnChangeCSRCCommResult.None ) // result = None, when the request was rejected before processing.
            {
                // Client Failed to send reponse to server.
                if ( !(m_objTCPServer.SendResponse(false,EnChangeCSRCCommResult.Failed)) )
                {
                    // Get the error info from DCATCPServer to update the local objErrorInfo.
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                
                    // Client Failed to send reponse to server because of sending failure or socket problem.
                    DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting: Failed to send processChangeCSRCCommSetting request response. ReqResult: "+false+", ChangeCSRCCommResult: "+EnChangeCSRCCommResult.Failed, 
                                        m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());  
                }
                else
                {
                    // Client has sent response to server.
                    DCALogManager.Info("TCP IP Manager Module\tprocessChangeCSRCCommSetting():  response to server send successfully. ReqResult: "+false+", ChangeCSRCCommResult: "+EnChangeCSRCCommResult.Failed);    
                }
                               
            }
            else
            {
                // Send the request result and the change result to the server.
                if ( !(m_objTCPServer.SendResponse(bTcpReqRes,enChangeCSRCCommResult)) )
                {
                    // Get the error info from DCATCPServer to update the local objErrorInfo.
                    m_objErrorInfo = m_objTCPServer.getErrorInfo();
                
                    // Client Failed to send reponse to server due to sending failure or socket problem.
                    DCALogManager.Error("TCP IP Manager Module\tprocessChangeCSRCCommSetting: Failed to send processChangeCSRCCommSetting request response. ReqResult: "+bTcpReqRes+", ChangeCSRCCommResult: "+enChangeCSRCCommResult, 
                                        m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());  
                }
                else
                {
                    // Client has sent response to server.
                    DCALogManager.Info("TCP IP Manager Module\tprocessChangeCSRCCommSetting():  response to server send successfully. ReqResult: ReqResult: "+ bTcpReqRes+", ChangeCSRCCommResult: "+enChangeCSRCCommResult);
                } 
            }
            /*----------- End of Sending Response to Server --------------------------*/
        }
    }

}
