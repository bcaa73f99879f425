/*
 * Sends a notification email to the SE and/or a user-specified address list, either through the
 * CSRC web service via the WebIFWrapper or directly through an SMTP server configured in the
 * SQLite application settings. sendMail first validates the input and decides the recipient
 * groups. It then resolves the SE address, either by fetching it from the web service and
 * persisting it or by falling back to the stored one. It tries the CSRC route first when enabled
 * and falls through to sendMailUsingDCAServerSetting when the other mail server is enabled.
 * Failures return false and leave their cause in m_objErrorInfo, which is overwritten but never
 * cleared, so a value can remain from an earlier call or from a failed CSRC attempt that was
 * followed by a successful SMTP send.
 */
package kmbt.DCA.Utility.Mail;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.CSRCWebIF;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.MailServerSetting;
import kmbt.DCA.File.AppSetting.POPsetting;
import kmbt.DCA.File.AppSetting.SMTPAuthSetting;
import kmbt.DCA.File.AppSetting.SMTPServerSetting;
import kmbt.DCA.File.AppSetting.SendToAddressSetup;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

/**
 *  MailNotifier class do mail sending mail to SE and/or to user by user
 *		using CSRC or other mail server setup.
 */
public class MailNotifier 
{
    /**
     * Fallback sender address on the CSRC route, used when the other mail server is disabled or
     * its from address is null or empty.
     */
    private String DEFUALT_SENNDER_ADD = "DCA@Postmaster";
    /**
     * Last recorded failure. Non-fatal failures, such as the SE lookup or the CSRC send, also set
     * it before a later route may succeed, so it is meaningful only after a false return.
     */
    private ErrorInfo m_objErrorInfo = null;
    /**
     * May be null. In that case the SE address is not fetched and the CSRC route records an error
     * and is skipped, leaving only the other mail server route.
     */
    private WebIFWrapper m_objWebIfWrapper = null;

    /**
     * Constructor
     * @param objWebIfWrapper (WebIFWrapper) - Reference for WebIf Wrapper
     */
    public MailNotifier(WebIFWrapper objWebIfWrapper)
    {
        // The same wrapper serves both the SE address lookup and the CSRC send.
        m_objWebIfWrapper = objWebIfWrapper;
    }
    
    /**
	 * Used to get the information of current error occurred.
	 * @return ErrorInfo
	 */
    public ErrorInfo getErrorInfo()
    {
        // Returns whatever was stored last, or null if no failure has ever been recorded on this
        // instance.
        return m_objErrorInfo;
    } 
    
   /**
    * Checks the setting for notification operation. If SE need to be notified the SE e-mail 
    * ID is retrieved from CSRC web service. If user specified email address ID is set to 
    * notified. Notification is send using CSRC mail setup.If CSRC mail setup is not 
    * enabled or got fail then the other mail server setup is used send mail. 
    * @param objEmailBody (EmailBody)	-Reference for EmailBody object. 
    * @param objSendToAddressSetup (SendToAddressSetup)	-Reference for SendToAddressSetup object.
    * @return boolean
    * @Remark m_objErrorInfo is set in case method fails.
    */
    public boolean sendMail(EmailBody objEmailBody,SendToAddressSetup objSendToAddressSetup)
    {
    // sSEEmail stays null unless SE notification is on and the mode is MFP; both routes add it to
    // the recipients only when it is non-null.
    String sFrom = null;
    boolean bReturn = false;
    boolean bSENotify = false;
    boolean bEmailToUser = false;
    List<String> lstEmailAddress = null;
    String sSEEmail = null;
    String sOLDSEMail = null;
    boolean bUseCSRCFeature = false;
    boolean bUseOtherMailSetting = false;
    EnOperateMode enMode = null;
    String sSEID = null;
    ServiceStub.ArrayOfString arsToAddress = null;
    ServiceStub.CEmailData objEmailData = null;
    CSRCWebIF objCSRCWebIF = null;
    MailServerSetting objMailServerSetting = null;
    SQLite_AppSettingManager objAppSetingSqliteMng = null;
    CSRCRegistSetup objRegSetup = null;
    
        // Any exception thrown below that is not caught by an inner handler ends in the outer
        // catch, which records it and returns false.
        try
        {
        // Validate the parameter
        if(objEmailBody == null || objEmailBody.getEmailBody() == null)
        {
          // Only the body is checked here; a null subject is passed through to the sender.
          m_objErrorInfo = new ErrorInfo(15199,"sendMail : Invalid Email Info");                               
          return bReturn;
        }
        
        // Create SQLite object
        objAppSetingSqliteMng = new SQLite_AppSettingManager();
                  
        // Get the SE Notify and EmailToUserStatus
        bSENotify = objSendToAddressSetup.getEmailToSEStatus();
        // objSendToAddressSetup has no null check; a null value surfaces as an exception in the
        // outer catch.
        bEmailToUser = objSendToAddressSetup.getEmailToSpecifiedUserStatus();
        
        // If both notification mode as unselected then no need to send the email return false
        if(!bSENotify && !bEmailToUser)
        {
            // With neither recipient group selected there is nobody to address, so the call fails
            // before any mail server setting is read.
            m_objErrorInfo = new ErrorInfo(18638, 
            		"Both bSENotify and bEmailToUser is unchecked : sendMail()");
      DCALogManager.Trace("Abnormal notifier\tSE Notify and specified user notify setting are unchecked.");                    	
            return bReturn;
        }
        
        // Get the mail server setting
        objMailServerSetting = objAppSetingSqliteMng.getMailServerSetting();
        
        // The operate mode decides whether the SE address is resolved at all.
        enMode = objAppSetingSqliteMng.getDCASettingMode().getOperateMode();
          
      // SE lookup runs only in MFP mode with SE notification on; otherwise only user addresses can
      // receive the mail.
      if ((bSENotify) && (enMode == EnOperateMode.MFP))
      {
        // Get the SE-ID from the CSRC registration settings
        objRegSetup = objAppSetingSqliteMng.getCSRCRegistSetup();
      	// Missing registration data aborts the whole send, even when user addresses alone could
      	// have been mailed.
      	if(objRegSetup == null)
      	{
      	  m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
      	  return bReturn;
      	}
      	
        // This SE ID is the key for the web service lookup below.
        sSEID = objRegSetup.getDeviceRegistInformation().getSE().getID();
        
        //Getting old SE E-mail ID
        sOLDSEMail = objSendToAddressSetup.getEmailAddressSE();
        
        // An empty stored address only triggers a warning; it is still used as the fallback value
        // below.
        if(sOLDSEMail == null || sOLDSEMail.isEmpty())
        {
          DCALogManager.Warn("Abnormal notifier\tSE-Mail ID is null or empty in setting file while SE-Notification is true");
        }
        
        // Get SE Email ID
        if(m_objWebIfWrapper != null)
        {
          // Only WebIFException is caught here, so a failed lookup falls back to the stored
          // address instead of failing the send.
          try{
        	 DCALogManager.Trace("Abnormal notifier\tSE-Notification is true, getting SE-Mail ID for SE-ID: "+sSEID);
        	 
        	 // get SE-Mail ID if not EMAIL and EMAILRO mode if so then do not get SE-ID
        	 if(objAppSetingSqliteMng.getDCASettingMode().getDCAComType() == EnDCAComType.EMAIL ||
        		objAppSetingSqliteMng.getDCASettingMode().getDCAComType() == EnDCAComType.EMAIL_RO)
        	 {
        		 //setting email ID to old one if SE getting is skipped
        		 sSEEmail = sOLDSEMail; 
        		 // For the EMAIL and EMAIL_RO communication types the stored address is used
        		 // without contacting the web service.
        		 DCALogManager.Trace("Abnormal notifier\tSE-MailID for Email or Email_Ro mode, SE-MailID: " + sSEEmail);
        	 }
        	 else
        	 {
        		 // The freshly fetched address replaces the stored one for this send only if it
        		 // can also be persisted.
        		 sSEEmail = m_objWebIfWrapper.getSEMailID(sSEID);
        		 
                 DCALogManager.Trace("Abnormal notifier\tSE-MailID get successfully, writing it to setting file, SE-MailID: "+sSEEmail);
                 // Write SE Mail ID back to setting file
                 HashMap<String, String> hmAppData = new HashMap<String, String>();
                 // Persisted under the EMAIL_ADDRESS_SE application setting key.
                 hmAppData.put("EMAIL_ADDRESS_SE",sSEEmail);
                 
                 // if not able to write the SE-Mail ID in the SQLite file
                 // use the old SE-Mail ID
                 if(!objAppSetingSqliteMng.setAppSettingData(hmAppData))
                 {
                   // Setting old SE-Mail ID 
                   sSEEmail = sOLDSEMail;
                   // When saving fails, the mail goes to the old stored address rather than the
                   // one just fetched.
                   DCALogManager.Error("Abnormal notifier\tError while writing latest SE-MailID to setting file, mail will be sent to old mail ID, SE-MailID: "+sSEEmail, 
                                       objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),objAppSetingSqliteMng.getErrorInfo().getException());
                 }
                 else
                 {
                   DCALogManager.Trace("Abnormal notifier\tSE-MailID successfully written to application setting file, SE-MailID: "+sSEEmail);
                 }
        	 }
          }
          catch(WebIFException ex){
            // The error is recorded but processing continues; if a later route succeeds, true is
            // returned with this error still stored.
            m_objErrorInfo = ex.getErrorInfo();
            
            // setting old SE-Mail ID 
            sSEEmail = sOLDSEMail;
            
            DCALogManager.Warn("Abnormal notifier\tFailed to get SE Email-ID, Mail will not be sent to SE.", m_objErrorInfo.getDetailErrorCode());
          }
        }
       }
        // Is the CSRC mail feature is enabled
        bUseCSRCFeature = objMailServerSetting.getUseCSRCMailFeatureStatus();
        
        // CSRC is tried first. Any failure inside this block falls through to the other mail
        // server check instead of returning.
        if(bUseCSRCFeature)
        {
            // Check for WebIfWrapper object
            if(m_objWebIfWrapper == null)
            {
            // A missing wrapper is not fatal here; the other mail server may still be tried below.
            m_objErrorInfo = new ErrorInfo(18435, 
            		"sendMail(): WebIFWrapper object is null, Can not send mail using CSRC.");
            }
            else
            {
				// Try sending email using CSRC web service as configured in DCA setting file
                objCSRCWebIF = objAppSetingSqliteMng.getCSRCWebIF();
                
                // A missing CSRC web setting records the manager's error and also falls through to
                // the other mail server check.
                if(objCSRCWebIF == null)
                {
                	// Set the error into the Errorinfo
	            	m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
                }
                else
                {                   
                	// Check for the mail Server mails send from address
                	if(objMailServerSetting.getUseOtherMailServerStatus())
                	{                               
                		// Even on the CSRC route, the from address is taken from the other mail
                		// server's SMTP setting, but only when that server is enabled.
                		sFrom = objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getEmailAddressFrom();
                		if(sFrom == null || (sFrom == ""))
                		{
                			sFrom = DEFUALT_SENNDER_ADD;
                		}
                		
                		// An empty from address also falls back to the default sender.
                		if(sFrom.length() <= 0)
                		{
                			sFrom = DEFUALT_SENNDER_ADD;
                		}
                	} 
                	else
                	{
                		sFrom = DEFUALT_SENNDER_ADD;
                	}
                	
                	// Build the to-address list
                	arsToAddress = new ServiceStub.ArrayOfString();
                	// Recipient order is the user list first, then the SE address.
                	if(bEmailToUser)
                	{
                		lstEmailAddress = objSendToAddressSetup.getEmailAddressList();
                		
                		for (int nI=0; nI<lstEmailAddress.size(); nI++)
                		{
                			arsToAddress.addString(lstEmailAddress.get(nI));
                		}
                	}
                	// The SE address is added whenever it is non-null, including when it is an
                	// empty string taken from the stored setting.
                	if(sSEEmail != null)
                	{
                		arsToAddress.addString(sSEEmail);
                	}
                	
                	// Build EmailData object using the CSRCWebIF object
                	objEmailData = new ServiceStub.CEmailData();
                	objEmailData.setBody(objEmailBody.getEmailBody());
                	objEmailData.setSubject(objEmailBody.getEmailSubject());
                	objEmailData.setFrom(sFrom);
                	// The language comes from the CSRC web setting, not from the email body.
                	objEmailData.setLang(objCSRCWebIF.getLanguage());
                	objEmailData.setTo(arsToAddress);
                	
            		try
            		{
                        DCALogManager.Trace("Abnormal notifier\tSending mail using CSRC feature");
                        // Success returns at once, so the other mail server is never used for the
                        // same mail.
                        m_objWebIfWrapper.sendEmail(objEmailData);
                        
                		// Mail is send
                		bReturn = true;
                        return bReturn;
                    }
                    catch(WebIFException ex)
                    {
                    	m_objErrorInfo = ex.getErrorInfo();
                        // After this failure, control continues to the other mail server check
                        // below.
                        DCALogManager.Warn("Abnormal notifier\tMail Sending failed using CSRC mail sneding feature", m_objErrorInfo.getDetailErrorCode());
                    }
                }
            }
        }
                
        // Reached when CSRC is disabled or has failed; this flag decides whether a second attempt
        // is made.
        bUseOtherMailSetting = objMailServerSetting.getUseOtherMailServerStatus();
        
        if(!bUseOtherMailSetting)
        {
            // A separate error is raised when neither route is configured. When CSRC was enabled
            // but failed, the error from that attempt is kept and false is returned.
            if(!bUseOtherMailSetting && !bUseCSRCFeature)
            {
            	// Error if neither CSRC mail feature nor other mail server is selected
            m_objErrorInfo = new ErrorInfo(18639, 
            		"Both bUseOtherMailSetting and bUseCSRCFeature is unchecked : sendMail()");
                bReturn = false;
                return bReturn;
            }
            // Sending using CSRC feature failed and no other mail server is set
            return bReturn;
        }
        else
        {
          // Send email using other mail server setting
          DCALogManager.Trace("Abnormal notifier\tSending mail using other mail server setup.");                            
        
          // The resolved SE address, possibly null, is passed on so the SMTP route targets the
          // same recipients as the CSRC route; for example, users {a, b} plus SE s gives
          // recipients a, b, s.
          if(!sendMailUsingDCAServerSetting(objAppSetingSqliteMng,objEmailBody,objSendToAddressSetup,sSEEmail))
          {
            return false;
          }
        }
        // Reached only after the SMTP route reports success.
        bReturn = true;        
        }
        catch(Exception ex)
        {
            // Unexpected exceptions, including those from settings reads that return null, end
            // here with a generic error.
            m_objErrorInfo = new ErrorInfo(15200, ex);
            return false;           
        }
        return bReturn;
    }
    
    /**
     * Sends mail using the other mail server setting. The setting is fetched
     * from the setting object. DCAServiceConfigSetting object provides the
     * mail timeout and encoding values. After settings the MailSender
     * object the sendMail method of MailSender is called.
     * @param objAppSetingSqliteMng (SQLite_AppSettingManager)	Application settings 
     * @param objEmailBody (EmailBody)	
     * @param objSendToAddressSetup (SendToAddressSetup)	User specified to mail address
     * @param sSEEmail (String)	SE e-mail ID
     * @return boolean
     */
    private boolean sendMailUsingDCAServerSetting(SQLite_AppSettingManager objAppSetingSqliteMng,
                                                  EmailBody objEmailBody,SendToAddressSetup objSendToAddressSetup,
                                                  String sSEEmail)
    {
     // Reads the SMTP, authentication and POP settings again from the manager, builds a MailSender
     // and picks one of four send variants from the combination of the SMTP-authentication and
     // POP-before-SMTP flags.
     try
     {
	      SMTPServerSetting objSMTPSetting = null;
	      SMTPAuthSetting objSMTPAuthSetting = null;
	      POPsetting objPOPSetting = null;
	      MailSender objMailSender = null;
	      List<String> lstMailAddress = null;
	      List<MailRecipient> lstMailRecipient = null;
	      MailRecipient objMailRecipient = null;
	      DCAServiceConfigSetting objDCAServiceConfigSetting = null;
	      DCAServiceConfigSetup objDCAServiceConfigSetup = null;
	      boolean bSMTPAuthSetting = false;
	      boolean bPOPBeforeSMTP = false;
	      // The set starts with None and enabled mechanisms are added to it, so the set passed to
	      // the sender always contains None alongside any chosen mechanisms.
	      EnumSet<EnSMTPAuthMechanism> enAuthMechanism = EnumSet.of(EnSMTPAuthMechanism.None);           
	      MailServerSetting objMailServerSetting = null;
	      String sMailSenderName ="";
	      String sMailSenderAddress="";
          
	      // Configure the mail server setting
          objMailServerSetting = objAppSetingSqliteMng.getMailServerSetting();            
      
          // Get the SMTPSetting from the setting object
          objSMTPSetting = objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting();
      
          // Get the SMTPAutentication flag 
          bSMTPAuthSetting = objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthenticationStatus();
          
          // Get the SMTPAutentication setting if Auth setting need to be enabled
          if(bSMTPAuthSetting)
          {
          	// The auth setting is fetched only when enabled and stays null otherwise; only the
          	// branches that require the flag read it.
          	objSMTPAuthSetting = objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting();                
          }
      
      	  // Get the flag to check POPbefore SMTP 
      	  bPOPBeforeSMTP = objMailServerSetting.getOtherMailServerSetting().getPOPBeforeSMTP().getPOPSettingStatus();
      
      	  // Get POPBeforeSMTP setting if use of POPBeforeSMPT need to be set
      	  if(bPOPBeforeSMTP)
      	  {
      		  // The POP setting stays null unless POP-before-SMTP is on, which also leaves the POP
      		  // port, SSL and APOP options below unset.
      		  objPOPSetting = objMailServerSetting.getOtherMailServerSetting().getPOPBeforeSMTP().getPOPsetting();
      	  }
          // Fill up the mail recipient to whom the mail need to be send
          if(objSendToAddressSetup.getEmailToSpecifiedUserStatus())
          {
              // User addresses are included only when the specified-user option is on, matching
              // the CSRC route.
              lstMailAddress = objSendToAddressSetup.getEmailAddressList();
          }
          
          if(sSEEmail != null)
          {
          	if(lstMailAddress == null)
          	{
          		// A new list is created when no user list was taken, so the SE address alone can
          		// still be mailed.
          		lstMailAddress = new ArrayList<String>();
          	}
          	
          	lstMailAddress.add(sSEEmail);
          }
          
          // Verify that mail address list is not empty send the mail
          if((lstMailAddress != null) && (lstMailAddress.size() > 0))
          {
              // Fill up the recipient details
        	  lstMailRecipient = new ArrayList<MailRecipient>();
              // Every address becomes a TO recipient; CC and BCC are not used on this route.
              for(int nI=0;nI<lstMailAddress.size();nI++)
              {
            	  objMailRecipient = new MailRecipient();
            	  objMailRecipient.setMailAddress(lstMailAddress.get(nI));
            	  objMailRecipient.setRecipientType(EnRecipientType.TO);
            	  lstMailRecipient.add(objMailRecipient);
              }
              
              // Timeouts and encoding come from the service configuration, not from the mail
              // server setting.
              objDCAServiceConfigSetting =  new DCAServiceConfigSetting();
              // Get the ConfigSetup details to get the SMTP and POP timeout 
              objDCAServiceConfigSetup =objDCAServiceConfigSetting.getConfigSetting();
              
              // Fill the mail sender details
              objMailSender = new MailSender(objSMTPSetting.getSMTPServer());
              objMailSender.setSmtpPort(objSMTPSetting.getPortNumber());
              objMailSender.setSmtpOverSSL(objSMTPSetting.getSMTPOverSSLStatus());
              
              // POP options are set only when POP-before-SMTP is enabled.
              if(objPOPSetting != null)
              {
                objMailSender.setAPOPAuth(objPOPSetting.getAPOPAuthStatus());
                objMailSender.setPopOverSSL(objPOPSetting.getPOPOverSSLStatus());
                objMailSender.setPopPort(objPOPSetting.getPortNumber());
                
              }
              objMailSender.setSmtpTimeout(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailSmptTimeout());
              objMailSender.setPopTimeout(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailPopTimeout());
              objMailSender.setMailEncoding(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailEncoding());
              
              // Sender name and address are both taken from the SMTP from address
              sMailSenderName = objSMTPSetting.getEmailAddressFrom();
              // The same from address serves as both display name and address, and unlike the CSRC
              // route no default sender is substituted.
              sMailSenderAddress = objSMTPSetting.getEmailAddressFrom();
              
              // Send Mail using authentication
              if((!bPOPBeforeSMTP) && (!bSMTPAuthSetting))
              {// Authentication is not enabled send mail directly
	              // With no authentication and no POP-before-SMTP, the mail is sent with a plain
	              // SMTP send.
	              if(!objMailSender.sendMail(sMailSenderName,sMailSenderAddress,lstMailRecipient,
	                                         objEmailBody.getEmailSubject(),objEmailBody.getEmailBody()))
	              {
	                  m_objErrorInfo = objMailSender.getErrorInfo();
	                  return false;
	              }
	              else
	              {
	            	  return true;
	              }
              }
              else if((bSMTPAuthSetting)&&(!bPOPBeforeSMTP))
              {                         
                  // Add the SMTP authentication mechanisms enabled in the setting
                  if(objSMTPAuthSetting.getLoginStatus())
                  {
                      // For example, with Login and Plain enabled and CRAM-MD5 off, the set passed
                      // to the sender is {None, Login, Plain}.
                      enAuthMechanism.add(EnSMTPAuthMechanism.Login);
                  }
                  if(objSMTPAuthSetting.getPlainStatus())
                  {
                      enAuthMechanism.add(EnSMTPAuthMechanism.Plain);
                  }
                  if(objSMTPAuthSetting.getCHAMMD5Info())
                  {
                      enAuthMechanism.add(EnSMTPAuthMechanism.CramMD5);
                  }
                  
                  // SMTP authentication only: the collected mechanisms and the SMTP credentials go
                  // to the authenticated send.
                  if(!objMailSender.sendMail(enAuthMechanism,objSMTPAuthSetting.getUserName(),objSMTPAuthSetting.getPassword(),
                                             sMailSenderName,sMailSenderAddress,lstMailRecipient,
                                             objEmailBody.getEmailSubject(),objEmailBody.getEmailBody()))
                  {
                      m_objErrorInfo = objMailSender.getErrorInfo();
                      return false;
                  }
	              else
	              {
	            	  return true;
	              } 
              }
              else if((bPOPBeforeSMTP) && (!bSMTPAuthSetting))
              {                        
                  // POP-before-SMTP only: the POP server and its credentials are handed to the
                  // send call, which handles the POP step itself.
                  if(!objMailSender.sendMail(objPOPSetting.getPOPServer(),objPOPSetting.getUserName(),objPOPSetting.getPassword(),
                                             sMailSenderName,sMailSenderAddress,lstMailRecipient,
                                             objEmailBody.getEmailSubject(),objEmailBody.getEmailBody()))
                  {
                      m_objErrorInfo = objMailSender.getErrorInfo();
                      return false;
                  }
	              else
	              {
	            	  return true;
	              } 
              }
              else if((bPOPBeforeSMTP) && (bSMTPAuthSetting))
              {                        
                  // With both options on, POP authentication is done first as a separate call; if
                  // it fails, the mail is not sent.
                  if(!objMailSender.popAuthenticate(objPOPSetting.getPOPServer(),objPOPSetting.getUserName(),
                                                    objPOPSetting.getPassword()))
                  {
                      m_objErrorInfo = objMailSender.getErrorInfo();
                      return false;
                  }                            
      
                  // Add the SMTP authentication mechanisms enabled in the setting
                  if(objSMTPAuthSetting.getLoginStatus())
                  {
                      enAuthMechanism.add(EnSMTPAuthMechanism.Login);
                  }
                  if(objSMTPAuthSetting.getPlainStatus())
                  {
                      enAuthMechanism.add(EnSMTPAuthMechanism.Plain);
                  }
                  if(objSMTPAuthSetting.getCHAMMD5Info())
                  {
                      enAuthMechanism.add(EnSMTPAuthMechanism.CramMD5);
                  }
                  
                  // After the POP step succeeds, the authenticated SMTP send uses the mechanisms
                  // collected above.
                  if(!objMailSender.sendMail(enAuthMechanism,objSMTPAuthSetting.getUserName(),
                                             objSMTPAuthSetting.getPassword(),sMailSenderName,sMailSenderAddress,
                                             lstMailRecipient,objEmailBody.getEmailSubject(),objEmailBody.getEmailBody()))
                  {
                      m_objErrorInfo = objMailSender.getErrorInfo();
                      return false;
                  } 
	              else
	              {
	            	  return true;
	              } 
              }
              else
              {
                  m_objErrorInfo = new ErrorInfo(14606,
                                                 "sendMailUsingDCAServerSetting : Invalid Mail Server Setting");
                  return false;
              }
          }
          else
          {// No email address found 
            // With no recipients nothing is sent and true is returned, so sendMail also reports
            // success.
            return true;
          } 
     }
      catch(Exception ex)
      {
          // Exceptions, including those from settings reads that return null, become an error with
          // a false return.
          m_objErrorInfo = new ErrorInfo(15201,ex);
          return false;
      }
    }
}
