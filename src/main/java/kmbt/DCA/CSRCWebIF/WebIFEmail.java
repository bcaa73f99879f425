/*
 * Sends this DCA's messages to the center by e-mail rather than by a live web call. Each send
 * method checks its input and fills a ServiceStub request. EmailBodyCreator then turns the request
 * into an EmailFormatter with SOAP content and attachment files, EmailSender sends it, and a
 * finally block always deletes the attachment files. initialize must run first: it loads the mail
 * server and registration settings from SQLite, builds the sender and the shared SoapMsgCreator,
 * and caches the DCA ID, name and GUID that requests carry. Methods that would read data back
 * return null, an empty list or a fixed result without contacting anything.
 */
package kmbt.DCA.CSRCWebIF;

import jakarta.activation.DataHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kmbt.DCA.Common.DCAInitialSetupInfo;
import kmbt.DCA.Common.EnEmailAttachEncVer;
import kmbt.DCA.File.AppSetting.CSRCRegistSetup;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.File.AppSetting.DCAID;
import kmbt.DCA.File.AppSetting.DCARegistInformation;
import kmbt.DCA.File.AppSetting.EmailAttachmentSetting;
import kmbt.DCA.File.AppSetting.MailServerSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.File.SendHistory.SendHistorySetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Task.CSRCCommCheck.EnCommChkType;
import kmbt.DCA.TcpIpComm.EnJobResult;
import kmbt.DCA.TcpIpComm.EnLoginResult;

/** Web interface E-mail class.
 *  This class implements the web interface APIs for E-mail communication.
 */
public class WebIFEmail implements WebIFProtocol {

	///Entity type   
	private final  ServiceStub.EEntity DEF_ENTITYTYPE = ServiceStub.EEntity.DCA;
	///DCA ID
	private       String m_sDCAID = null;
	///DCA Name
	private       String m_sDCAName = null;
	///DCA GUID
	private       String m_sDCAGUID = null;
	///Email sender object
    private volatile EmailSender m_objEmailSender = null;
    ///SOAP message creator object
    private volatile SoapMsgCreator m_objSoapMsgCreator = null;
	
    /** {@inheritDoc}
     * The method is to initialize WebIF 
     * @return void
	 * @throws WebIFException
	 */	  		
    public void initialize() throws WebIFException{
    	
    	// All locals start null so that each step can test what a loader returned. A null result
    	// from any settings reader becomes a SettingFileErr before later steps run.
    	CSRCErrorInfo objErrorInfo = null;
    	SQLite_AppSettingManager objAppSetingSqliteMng = null;
    	CSRCRegistSetup objRegistSetting = null; 
    	DCARegistInformation objDCAInfo = null;
    	MailServerSetting objMailServerInfo = null;
		DCAServiceConfigSetting objDCAServiceConfigSetting = null;
		DCAServiceConfigSetup objDCAServiceConfigSetup = null;		
		DCAID objDCAID = null;
		
    	try{
    		//Get MailServer setting from SQLiteDB
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
    		// A null mail server setting means the SQLite manager call failed. The manager's own
    		// error info supplies the detail code and cause, so the error must be read from the
    		// same instance that made the failing call.
    		objMailServerInfo = objAppSetingSqliteMng.getMailServerSetting();
    		if(objMailServerInfo == null){
 				//Error log is done by called API.
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),objAppSetingSqliteMng.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);
    		}
    		
    		//Get Register setting from DB
    		objRegistSetting = objAppSetingSqliteMng.getCSRCRegistSetup();
    		// The registration setup comes from the same manager, so getErrorInfo now describes
    		// this read rather than the earlier one.
    		if(objRegistSetting == null){
    			//Error is logged by the called API 
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),objAppSetingSqliteMng.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);
    		}
    		
    		//Get DCA Info from RegisterSetting object
    		objDCAInfo = objRegistSetting.getDCARegistInformation();
    		if(objDCAInfo == null){
    			// The DCA registration information is taken from inside the registration setup.
    			// There is no manager error to copy here, so a fixed detail code and message are
    			// used.
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16703, "WebIFEmail-initialize(): Invalid DCA information found in App setting");
    			throw new WebIFException(objErrorInfo);
    		}       		
    		
    		//Get connection type from DCA_SERVICE_CONFIG_SETTING
			objDCAServiceConfigSetting = new DCAServiceConfigSetting();  
			// The service config setup goes straight to createMailSender together with the mail
			// server setting, and createMailSender passes both on to EmailSender.Initialize.
			objDCAServiceConfigSetup = objDCAServiceConfigSetting.getConfigSetting();
    		
    		//Create mail sender with the mail server setting
    		m_objEmailSender = createMailSender(objMailServerInfo, objDCAServiceConfigSetup);
    		
            //Get DCA ID Info from RegisterSetting object
    		objDCAID = objDCAInfo.getDCAID();
    		// By this point the sender and SOAP creator have already been built and assigned. If
    		// one of the checks below fails, m_objEmailSender stays set while the cached ID fields
    		// are left null or only partly filled.
    		if(objDCAID == null){
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16739, "WebIFEmail-initialize(): Invalid DCA ID information found in App setting");
    			throw new WebIFException(objErrorInfo);
    		}     		
    		//Keep required fields for SOAP request and populate curent connection details
    		m_sDCAID = objDCAID.getID();    
    		// The name and GUID are read together with the ID. All three go into the CDCAID that
    		// setDCADeviceData and setDCABackupConfig build, so each one is required to be
    		// non-empty.
    		m_sDCAName = objDCAID.getName();	
    		m_sDCAGUID = objDCAID.getGuid();	

			// The values are checked in the order ID, name, GUID. Only the first invalid one is
			// reported, each with its own detail code: 16741, 16742 or 16743.
			if(m_sDCAID == null || m_sDCAID.isEmpty()){
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16741, "WebIFEmail-initialize(): Invalid (m_sDCAID) DCA ID in App setting");
    			throw new WebIFException(objErrorInfo);   				
			}
			else if(m_sDCAName == null || m_sDCAName.isEmpty()){
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16742, "WebIFEmail-initialize(): Invalid (m_sDCAName) DCA Name in App setting");
    			throw new WebIFException(objErrorInfo);   				
			}
			else if(m_sDCAGUID == null || m_sDCAGUID.isEmpty()){
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16743, "WebIFEmail-initialize(): Invalid (m_sDCAGUID) DCA GUID in App setting");
    			throw new WebIFException(objErrorInfo);   				
			}

    	}
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception ex){
    		// Unexpected exceptions, such as runtime errors from the settings readers, are wrapped
    		// as DCAErr 16744. WebIFExceptions built above pass through the earlier catch
    		// unchanged, so their detail codes are kept.
    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16744, ex);
    		throw new WebIFException(objErrorInfo);
    	}
    }  	
    
	/** {@inheritDoc}
     * Recreates the mail sender with the current mail server setting.\n
	 * @return - void
	 * @throws WebIFException
	 */
    public void connectionSettingChanged() throws WebIFException{
    	// Repeats only the mail server and service config part of initialize. The cached DCA ID,
    	// name and GUID keep the values set by the last successful initialize.
    	CSRCErrorInfo objErrorInfo = null;
    	SQLite_AppSettingManager objAppSetingSqliteMng = null;
    	MailServerSetting objMailServerInfo = null;
		DCAServiceConfigSetting objDCAServiceConfigSetting = null;  
		DCAServiceConfigSetup objDCAServiceConfigSetup = null;     	

    	try{    
    		//Get MailServer setting from SQLiteDB
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
    		// A bad mail server setting throws here, before createMailSender runs, so the current
    		// sender stays in place.
    		objMailServerInfo = objAppSetingSqliteMng.getMailServerSetting();
    		if(objMailServerInfo == null){
 				//Error log is done by called API.
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),objAppSetingSqliteMng.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);
    		}
    		
    		//Get connection type from DCA_SERVICE_CONFIG_SETTING
			objDCAServiceConfigSetting = new DCAServiceConfigSetting();  
			objDCAServiceConfigSetup = objDCAServiceConfigSetting.getConfigSetting();
    		
    		//Create mail sender with the mail server setting
    		m_objEmailSender = createMailSender(objMailServerInfo, objDCAServiceConfigSetup);
    	}
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception ex){
    		// Unexpected failures here use detail code 16745, which differs from the 16744 in
    		// initialize so that logs can tell the two paths apart.
    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16745, ex);
    		throw new WebIFException(objErrorInfo);
    	}
    	   	
    }    
    
	/** {@inheritDoc}
     * The method informs all devices information to the CSRC.\n
	 * @param enOpType - Operation type
	 * @param abtDataCommon - Data (File Count | File Header | DATA)
	 * @param abtDataKIP - Data (File Count | File Header | DATA)
	 * @param abtThirdDeviceMIBData - ThirdDeviceMIBData (Count|MAC | DATA)
	 * @return List<String>
	 * @throws WebIFException
	 */	  
    public List<String> setDCADeviceData(EnCommType enOpType, byte[] abtDataCommon, byte[] abtDataKIP, byte[] abtThirdDeviceMIBData) throws WebIFException{
    	// lstOutput is never assigned, so this method returns null whenever it succeeds.
    	CSRCErrorInfo objErrorInfo = null;
    	boolean bCommonData = false;
    	boolean bKIPData = false;
    	DataHandler objReqDataCommon = null;
    	DataHandler objReqDataKIP = null;
    	DataHandler objReqDataThirdDev = null;
		ServiceStub.KmSetDCADeviceDataEX2170 objReq = null;
		ServiceStub.EDCASendDataType enSendDataType = null;
		ServiceStub.CDCAID objDCAID = null;  
		SendHistorySetting objSaveHist = null;   
		EmailFormatter objEmailFormatter = new EmailFormatter();
		List<String> lstOutput = null;	
		boolean bRes = false;
		EmailBodyCreator objEmailBodyCreator = null;
		
    	try{
    		//Validating input params
    		if(m_objEmailSender == null){
    			// Every send method checks the sender first. It is null until createMailSender has
    			// completed inside initialize or connectionSettingChanged.
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17811, "setDCADeviceData(): Member not yet initialized (m_objEmailSender).");
    			throw new WebIFException(objErrorInfo);
    		}    		
			// At least one of the three payloads is required, and any of them may be null. Only
			// the non-null ones are attached and written to history. For example, common data
			// alone gives a request whose KIP and third device fields are null, and produces a
			// single history entry.
			if(abtDataCommon == null && abtDataKIP == null && abtThirdDeviceMIBData == null){
	    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16753, "setDCADeviceData(): Invalid (abtData) byte[] data argument");	
	    		throw new WebIFException(objErrorInfo);
			}    
			
			// The body creator reports construction failures through getErrorInfo rather than by
			// throwing, so the non-null check just below must pass before the creator is used.
			objEmailBodyCreator = new EmailBodyCreator();
			
			if(objEmailBodyCreator.getErrorInfo() != null){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objEmailBodyCreator.getErrorInfo().getDetailErrorCode(),objEmailBodyCreator.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);
			}
									
			//Datahandle 
			if(abtDataCommon != null){
				// The flags record which payloads exist, so the same decision is reused when
				// attaching data and again when writing history after the send.
				bCommonData = true;
				WebIFWrapper.writeTraceLog(abtDataCommon);
			}
			if(abtDataKIP != null){
				bKIPData = true;
				WebIFWrapper.writeTraceLog(abtDataKIP);
			}
			// The operation type chooses the ServiceStub send data type. The same enOpType is
			// passed to the history writers later.
			enSendDataType = WebIFWrapper.getDCASendDataType(enOpType);  
			
			//Create SOAP request
			objReq = new ServiceStub.KmSetDCADeviceDataEX2170();
			// The sender identity is the fixed entity type plus the GUID, ID and name cached by
			// initialize.
			objDCAID = new ServiceStub.CDCAID();
			objDCAID.setEntityType(DEF_ENTITYTYPE);
			objDCAID.setGUID(m_sDCAGUID);
			objDCAID.setID(m_sDCAID);
			objDCAID.setName(m_sDCAName);			

			objReq.setDataType(enSendDataType);
			objReq.setDCAID(objDCAID);
			// Convert byte[] to Datahandler            
			if(bCommonData){
				// Common and KIP data are converted with WebIFWrapper.convertToHandler. The third
				// device data further down is wrapped directly in a DataHandler with the generic
				// application/octet-stream type.
				objReqDataCommon = WebIFWrapper.convertToHandler(abtDataCommon);
				objReq.setDataCommon(objReqDataCommon);            	
			}else{
				// Absent payloads are set to null explicitly so that the request carries no stale
				// data field.
				objReq.setDataCommon(null);
			}

			// Convert byte[] to Datahandler            
			if(bKIPData){
				objReqDataKIP = WebIFWrapper.convertToHandler(abtDataKIP);
				objReq.setDataKIP(objReqDataKIP);
			}else{
				objReq.setDataKIP(null);
			}

			// Convert byte[] to Datahandler            
			if(abtThirdDeviceMIBData != null){
				objReqDataThirdDev = new DataHandler(abtThirdDeviceMIBData, "application/octet-stream");
				objReq.setDataThirdDevice(objReqDataThirdDev);
			}else{
				objReq.setDataThirdDevice(null);
			}						  
			
			// getEmailData serialises the request with the shared SoapMsgCreator. It is called as
			// a REQUEST with attachment encryption version V2, the fixed string "0000", the
			// operation name and the DCA ID. On failure it returns null and keeps the reason in
			// its error info.
			objEmailFormatter = objEmailBodyCreator.getEmailData(m_objSoapMsgCreator, EnComCommandType.REQUEST, EnEmailAttachEncVer.V2, "0000", "KmSetDCADeviceDataEX2170", m_sDCAID, objReq);
			if(objEmailFormatter == null){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objEmailBodyCreator.getErrorInfo().getDetailErrorCode(),objEmailBodyCreator.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);				
			}
			else{
				// sendMail reports failure by returning false and keeps the cause in the sender's
				// error info. That cause is copied into a DCAAdapterMailSendErr.
				bRes = m_objEmailSender.sendMail(objEmailFormatter);
				if(!bRes){
					//Log code is raised from called API
	    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAAdapterMailSendErr, m_objEmailSender.getErrorInfo().getDetailErrorCode(), m_objEmailSender.getErrorInfo().getException());
					throw new WebIFException(objErrorInfo);
				}
			}
							
			//Need to write common data and KIP data in 2 seperate History files
			objSaveHist = new SendHistorySetting();	
			// History is written only after a successful send, so a mail that failed never reaches
			// the send history. Common and KIP data are stored separately, told apart by the last
			// argument, false for common and true for KIP.
			if(bCommonData){
				if(objSaveHist.writeSendHistory(enOpType, abtDataCommon, false) == false){
	    			objErrorInfo = new CSRCErrorInfo(EnErrorType.CommHistSaveErr, objSaveHist.getErrorInfo().getDetailErrorCode(), objSaveHist.getErrorInfo().getException());
	    			throw new WebIFException(objErrorInfo);    				       	
				}
			}
			
			if(bKIPData){
				if(objSaveHist.writeSendHistory(enOpType, abtDataKIP, true) == false){
	    			objErrorInfo = new CSRCErrorInfo(EnErrorType.CommHistSaveErr, objSaveHist.getErrorInfo().getDetailErrorCode(), objSaveHist.getErrorInfo().getException());
	    			throw new WebIFException(objErrorInfo);    				       	
				}
			}
			// History for third device MIB
			if(abtThirdDeviceMIBData != null){
				// Third device MIB data has its own history writer. Any history failure throws
				// CommHistSaveErr, even though the mail has already been sent by then.
				if(objSaveHist.writeSendHistoryThirdDevMibData(enOpType, abtThirdDeviceMIBData) == false){
					objErrorInfo = new CSRCErrorInfo(EnErrorType.CommHistSaveErr,objSaveHist.getErrorInfo().getDetailErrorCode(), objSaveHist.getErrorInfo().getException());
					throw new WebIFException(objErrorInfo);    				
				}
			}
        }
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception ex){
        	// Unexpected runtime errors during building or sending are wrapped with detail code
        	// 18096.
        	objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 18096, ex);	
        	throw new WebIFException(objErrorInfo);   
    	}
    	finally{
        	//Delete the zip file
			if(objEmailFormatter != null){
				// Runs after success and after every failure. objEmailFormatter starts as an empty
				// EmailFormatter and becomes null only when getEmailData returned null, in which
				// case nothing is deleted. deleteZipFile logs its own errors instead of throwing,
				// so this cleanup does not replace the exception already being propagated.
				deleteZipFile(objEmailFormatter.getAttachmentList());   
			}
    	}       	
    		
    	return lstOutput;
    }
    
	/** {@inheritDoc}
     * The method asks CSRC for the device information/timestamp.\n
	 * @param enDCARecvDataType - DCA Data Type to request
	 * @param bIncludeThirdDevice - Is third device data requested
	 * @return byte[]
	 * @throws WebIFException
	 */	  
    public byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, boolean bIncludeThirdDevice) throws WebIFException{
    	
		// Device data is not read back over e-mail; this overload always returns null.
		return null;

    }	
    
	/** {@inheritDoc}
     * The method asks CSRC for multiple device information/timestamp.\n
     * @param enDCARecvDataType - DCA Data Type to request
     * @param lstDevID - Device ID\n 
     * @param bIncludeThirdDevice - Is third device data requested
     * @return byte[]   
	 * @throws WebIFException
	 */	  
    public byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, List<String> lstDevID, boolean bIncludeThirdDevice) throws WebIFException{
    	
		// Always returns null; the device ID list is not used.
		return null;
		
    }
    
	/** {@inheritDoc}
     * The method asks CSRC for the default device.\n
     * @param enDCARecvDataType - DCA Data Type to request
     * @param lstDevID - Device ID\n 
     * @param bIncludeThirdDevice - Is third device data requested
     * @return byte[]   
	 * @throws WebIFException
	 */	  
    public byte[] getDefaultDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, List<String> lstDevID, boolean bIncludeThirdDevice) throws WebIFException{
    	
		// Always returns null without contacting the center.
		return null;
		
    }
    
	/** {@inheritDoc}
     * The method informs the setting content to the CSRC.\n
     * The setting content which apply to DCA by user setting.\n
     * @param sAppSetting - Backup config data
	 * @return void
	 * @throws WebIFException
	 */	  
    public void setDCABackupConfig(String sAppSetting) throws WebIFException{

    	// Sends the configuration XML string as a KMSetDCABackupConfig request. Unlike
    	// setDCADeviceData, this writes no send history.
    	CSRCErrorInfo objErrorInfo = null;
    	ServiceStub.KMSetDCABackupConfig objReq = null;
		EmailBodyCreator objEmailBodyCreator = new EmailBodyCreator();
		EmailFormatter objEmailFormatter = new EmailFormatter();
    	ServiceStub.CDCAID objDCAID = null;
    	boolean bRes = false;
    	
    	try{
    		//Validate input parameters
    		if(m_objEmailSender == null){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 18098, "setDCABackupConfig(): Member not yet initialized (m_objEmailSender).");
        		throw new WebIFException(objErrorInfo);
    		}
			// An empty string counts as missing, so empty configuration text is rejected with
			// 18073 before any mail is built.
			if(sAppSetting == null || sAppSetting.isEmpty()){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 18073, "setDCABackupConfig(): Invalid (sAppSetting) application setting data argument");    				
				throw new WebIFException(objErrorInfo);
			}
			
			//Create SOAP request
			objReq = new ServiceStub.KMSetDCABackupConfig();
	        objDCAID = new ServiceStub.CDCAID();
			objDCAID.setEntityType(DEF_ENTITYTYPE);
			objDCAID.setGUID(m_sDCAGUID);
			objDCAID.setID(m_sDCAID);
			objDCAID.setName(m_sDCAName);				
			objReq.setObjDCAID(objDCAID);
			objReq.setStrConfigXMLData(sAppSetting);    
			
			// Uses the same mail pipeline as setDCADeviceData: REQUEST, V2, "0000", the cached DCA
			// ID, and the operation name that matches the request class.
			objEmailFormatter = objEmailBodyCreator.getEmailData(m_objSoapMsgCreator, EnComCommandType.REQUEST, EnEmailAttachEncVer.V2,"0000", "KMSetDCABackupConfig", m_sDCAID, objReq);
			if(objEmailFormatter == null){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objEmailBodyCreator.getErrorInfo().getDetailErrorCode(),objEmailBodyCreator.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);				
			}
			else{
				bRes = m_objEmailSender.sendMail(objEmailFormatter);
				if(!bRes){
					//Log code is raised from called API
	    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAAdapterMailSendErr, m_objEmailSender.getErrorInfo().getDetailErrorCode(), m_objEmailSender.getErrorInfo().getException());
					throw new WebIFException(objErrorInfo);
				}
			}
    	}
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception ex){
    		// Unexpected errors in this method are wrapped with detail code 18097.
    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 18097, ex);	
    		throw new WebIFException(objErrorInfo); 
    	}   
    	finally{
        	//Delete the zip file
			if(objEmailFormatter != null){
				// Attachment files made by getEmailData are removed whether or not the mail went
				// out.
				deleteZipFile(objEmailFormatter.getAttachmentList());   
			}
    	}    	
    }    
    
	/** {@inheritDoc}
     * The method acquires backup configuration from the CSRC.\n
	 * @return String 
	 * @throws WebIFException
	 */	  
    public String getDCABackupConfig() throws WebIFException{
    	
		// Backup configuration cannot be fetched through this channel; always returns null.
		return null;

    }

	/** {@inheritDoc}
     * This function is to notify information of job received from CSRC.\n
     * Then returns the execution result for each job. \n
	 * @param lstDCAJobStatus - DCA Job Status List
	 * @return <>void</>
	 * @throws <>WebIFException</>
	 */	  
    public void setDCAJobStatus(List<ServiceStub.CDCAJobStatus> lstDCAJobStatus) throws WebIFException{
    	
    }
    
	/** {@inheritDoc}
     * The method gets device information which associated with a job.\n
     * @param enJobStatus - Job Status
     * @return CDCAJobInfo[]
	 * @throws WebIFException
	 */	
    public ServiceStub.CDCAJobInfo[] getDCAJob(ServiceStub.EEventJobStatus enJobStatus) throws WebIFException{
    	
    	// Always returns null; no job list is read here.
    	return null;
    }			
    
	/** {@inheritDoc}
	 * The method to create Jobs to device.\n
	 * @param lstDevJobInfo - Job Details
	 * @return List<String>
	 * @throws <>WebIFException</>
	 */	  
    public List<String> createDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo) throws WebIFException{
    	
    	// Always returns null; no job is created.
    	return null;
    
    }    
    
	/** {@inheritDoc}
	 * The method to register Jobs to device.\n
	 * @param lstDevJobInfo - Job details\n
	 * @return List<String>
	 * @throws <>WebIFException</>
	 */	  
    public List<String> setDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo) throws WebIFException{
    	
    	// Always returns null; the job list is ignored.
    	return null;
    }    
    
	/** {@inheritDoc}
     * The method to delete Jobs to device.\n
     * @param lstJobID - Job List 
     * @return List<String>
	 * @throws <>WebIFException</>
	 */	  
    public List<String> deleteDCACoreJob(List<String> lstJobID) throws WebIFException{
    	
    	// Always returns null; nothing is deleted.
    	return null;
    }    
    
	/** {@inheritDoc}
     * This function is to notify CSRC that status of DCA has been changed.\n
     * @param enDCAStatus - DCA Status
     * @return void
	 * @throws <>WebIFException</>
	 */	  
    public void setDCAStatus(ServiceStub.EDCAStatus enDCAStatus) throws WebIFException{

    	
    	// Status requests identify the DCA only by center ID and DCA ID. They do not use the
    	// CDCAID structure with GUID and name that the device data and backup requests use.
    	CSRCErrorInfo objErrorInfo = null;
    	ServiceStub.KmSetDCAStatus objReq = null;
    	ServiceStub.CDCAStatus objDCAStatus = null;
    	String sCenterID = null;
		EmailBodyCreator objEmailBodyCreator = new EmailBodyCreator();
		EmailFormatter objEmailFormatter = new EmailFormatter();
    	boolean bRes = false;
    	
    	try{
    		//Validate input parameters
    		if(m_objEmailSender == null){
        		// Fails with 17812 when no sender has been built yet.
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17812, "setDCAStatus(): Member not yet initialized (m_objStub).");
        		throw new WebIFException(objErrorInfo);
    		}    			
			if(enDCAStatus == null){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17830, "setDCAStatus(): Invalid (enDCAStatus) device status argument");    				
				throw new WebIFException(objErrorInfo);
			}
			
			//Create SOAP request
			objReq = new ServiceStub.KmSetDCAStatus();
			// The center ID is taken from WebIFWrapper, not from the settings that initialize
			// reads.
			sCenterID = WebIFWrapper.getCenterID();
			objDCAStatus = new ServiceStub.CDCAStatus();
			objDCAStatus.setCenterID(sCenterID);
			objDCAStatus.setDCAID(m_sDCAID);		
			objDCAStatus.setStatus(enDCAStatus);
			objReq.setObjDCAStatus(objDCAStatus);		
			
			// Wrapped and sent in the same way as the other requests, under the KmSetDCAStatus
			// operation name.
			objEmailFormatter = objEmailBodyCreator.getEmailData(m_objSoapMsgCreator, EnComCommandType.REQUEST, EnEmailAttachEncVer.V2, "0000","KmSetDCAStatus", m_sDCAID, objReq);
			if(objEmailFormatter == null){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objEmailBodyCreator.getErrorInfo().getDetailErrorCode(),objEmailBodyCreator.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);				
			}
			else{
				bRes = m_objEmailSender.sendMail(objEmailFormatter);
				if(!bRes){
					//Log code is raised from called API
	    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAAdapterMailSendErr, m_objEmailSender.getErrorInfo().getDetailErrorCode(), m_objEmailSender.getErrorInfo().getException());
					throw new WebIFException(objErrorInfo);
				}
			}
    	}
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception ex){
    		// Unexpected errors in this method are wrapped with detail code 17012.
    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17012, ex); 
    		throw new WebIFException(objErrorInfo);    		
    	}
    	finally{
        	//Delete the zip file
			if(objEmailFormatter != null){
				deleteZipFile(objEmailFormatter.getAttachmentList());   
			}
    	}    			
    }
    
	/** {@inheritDoc}
     * The method get a customer information from the data base of CSRC\n
     * @return Customer
	 * @throws WebIFException
	 */	
    public Customer getCustomerInfo() throws WebIFException{
    	
    	// Always returns null; customer data is not fetched by e-mail.
    	return null;
    }	    
    
	/** {@inheritDoc}
     * This function is to notify information of initial startup to CSRC.\n
     * @param objInitSetupInfo - DCA details for initial startup
     * @return void\n
     * @throws WebIFException
     */	  
    public void setDCAInitialStartupInfo(DCAInitialSetupInfo objInitSetupInfo) throws WebIFException{
    
    	// Builds a single-entry DCA information request that announces this DCA's startup details,
    	// then mails it.
    	CSRCErrorInfo objErrorInfo = null; 
    	ServiceStub.KmSetDCAInfo objReq = null;
    	String sCenterID = null;
    	ServiceStub.ArrayOfCDCAInfo objArrayOfDCAInfo = null;
    	ServiceStub.CDCAInfo[] objAryDCAInfo = null;
    	ServiceStub.CDCAInfoEX2200 dcaInfo=null;
		EmailBodyCreator objEmailBodyCreator = new EmailBodyCreator();
		EmailFormatter objEmailFormatter = new EmailFormatter();
    	boolean bRes = false;

    	try{
        	//Validate input params
			if(m_objEmailSender == null){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17852, "setDCAInitialStartupInfo(): Member not yet initialized (m_objEmailSender).");
        		throw new WebIFException(objErrorInfo);
			}
			// Unlike the other senders, this method also requires the cached DCA ID, because that
			// ID becomes the ID of the record being announced.
			if(m_sDCAID == null || m_sDCAID.isEmpty()){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17874, "setDCAInitialStartupInfo(): Member not yet initialized (m_sDCAID).");
        		throw new WebIFException(objErrorInfo);
			}
			if(objInitSetupInfo == null){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17079, "setDCAInitialStartupInfo(): Member not yet initialized (objInitSetupInfo).");
        		throw new WebIFException(objErrorInfo);
			}			
			// DCA version, plugin version, Java version and OS architecture are mandatory, each
			// with its own detail code. IP address and host name, checked below, only produce
			// warnings.
			if(objInitSetupInfo.getDCAVersion() == null || objInitSetupInfo.getDCAVersion().isEmpty()){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17080, "setDCAInitialStartupInfo(): Invalid input parameter (DCAVersion).");
        		throw new WebIFException(objErrorInfo);			
			}    			
			if(objInitSetupInfo.getPluginVersion() == null || objInitSetupInfo.getPluginVersion().isEmpty()){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17081, "setDCAInitialStartupInfo(): Invalid input parameter (PluginVersion).");
        		throw new WebIFException(objErrorInfo);			
			}    			
			if(objInitSetupInfo.getJavaVersion() == null || objInitSetupInfo.getJavaVersion().isEmpty()){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17082, "setDCAInitialStartupInfo(): Invalid input parameter (JavaVersion).");
        		throw new WebIFException(objErrorInfo);			
			}    			
			if(objInitSetupInfo.getOSArchitecture() == null || objInitSetupInfo.getOSArchitecture().isEmpty()){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17092, "setDCAInitialStartupInfo(): Invalid input parameter (OSArchitecture).");
        		throw new WebIFException(objErrorInfo);			
			}    			
			if(objInitSetupInfo.getIPAddress() == null || objInitSetupInfo.getIPAddress().isEmpty()){
        		// This is a warning only. A null or empty address is still copied into the request
        		// as it is, and the host name is treated the same way.
        		DCALogManager.Warn("setDCAInitialStartupInfo(): Input parameter is null or empty (IP Address)");							
			}    
			if(objInitSetupInfo.getHostname() == null || objInitSetupInfo.getHostname().isEmpty()){
        		DCALogManager.Warn("setDCAInitialStartupInfo(): Input parameter is null or empty (Host name)");							
			}

			//Stub request
			objReq = new ServiceStub.KmSetDCAInfo();
			objArrayOfDCAInfo = new ServiceStub.ArrayOfCDCAInfo();
			// The variable is typed CDCAInfo[], but the runtime array is CDCAInfoEX2200[]. Storing
			// any other CDCAInfo type into it would raise ArrayStoreException.
			objAryDCAInfo = new ServiceStub.CDCAInfoEX2200[1];
			
			// Construct- Stub request argument               
			dcaInfo = new ServiceStub.CDCAInfoEX2200();
			ServiceStub.CCenterID objCenter = new ServiceStub.CCenterID();
			// The center identity uses entity type Center, while the DCA identity elsewhere uses
			// DEF_ENTITYTYPE.
			objCenter.setEntityType(ServiceStub.EEntity.Center);			
			sCenterID = WebIFWrapper.getCenterID();
			objCenter.setID(sCenterID);
			dcaInfo.setCenter(objCenter);
			// Register date, update date and last access time are all set to the current moment,
			// each from its own Calendar.getInstance call.
			dcaInfo.setRegisterDate(Calendar.getInstance());
			dcaInfo.setUpdateDate(Calendar.getInstance());	
			dcaInfo.setLastAccessTime(Calendar.getInstance());								
			dcaInfo.setID(m_sDCAID);
			dcaInfo.setGuid(m_sDCAGUID);
			dcaInfo.setDCAVersion(objInitSetupInfo.getDCAVersion());
			dcaInfo.setPluginVersion(objInitSetupInfo.getPluginVersion());
			// Both status fields are sent as Active, whatever the input contains.
			dcaInfo.setCollaboToolStatus(ServiceStub.EDCAStatus.Active);
			dcaInfo.setStatus(ServiceStub.EDCAStatus.Active);	
			dcaInfo.setDCACommType(objInitSetupInfo.getDCACommType());
			dcaInfo.setJavaRuntimeEnv(objInitSetupInfo.getJavaVersion());
			dcaInfo.setOSInfo(objInitSetupInfo.getOSArchitecture());
			dcaInfo.setOperationMode(objInitSetupInfo.getOpeMode());
			Calendar calendar = new GregorianCalendar();
			// The raw offset is the zone's standard offset in milliseconds and ignores daylight
			// saving. For example, UTC+9 gives 32400000 ms, which is 540 minutes; UTC-5 gives
			// -18000000 ms, which is -300; UTC+5:45 gives 20700000 ms, which is 345.
			Integer nMillis = calendar.getTimeZone().getRawOffset();
			long lMins=TimeUnit.MILLISECONDS.toMinutes(nMillis);
			// Narrowing to int loses nothing, because the value comes from an int count of
			// milliseconds divided by 60000.
			Integer nMins=(int)lMins;
			dcaInfo.setTimeZone(nMins);
			// The offset in minutes that is sent is also logged, so the value can be checked in
			// the log.
			DCALogManager.Info("Time Zone : " + nMins);
			dcaInfo.setCheckInterval(-1);
			dcaInfo.setOverridePossible(-1);						
			dcaInfo.setEdition(objInitSetupInfo.getDCAEdition());                                
			dcaInfo.setIPAddress(objInitSetupInfo.getIPAddress());
			dcaInfo.setHostname(objInitSetupInfo.getHostname());                   

			// The one filled record goes into slot 0 and is wrapped in the ArrayOfCDCAInfo
			// container that the request takes.
			objAryDCAInfo[0] = dcaInfo;
			objArrayOfDCAInfo.setCDCAInfo(objAryDCAInfo);            
			objReq.setAryDCAInfo(objArrayOfDCAInfo);
			
			// Mailed like the other requests, as a V2 REQUEST with "0000" and the cached DCA ID.
			objEmailFormatter = objEmailBodyCreator.getEmailData(m_objSoapMsgCreator, EnComCommandType.REQUEST, EnEmailAttachEncVer.V2, "0000", "kmSetDCAInfo", m_sDCAID, objReq);
			if(objEmailFormatter == null){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objEmailBodyCreator.getErrorInfo().getDetailErrorCode(),objEmailBodyCreator.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);				
			}
			else{
				bRes = m_objEmailSender.sendMail(objEmailFormatter);
				if(!bRes){
					//Log code is raised from called API
	    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAAdapterMailSendErr, m_objEmailSender.getErrorInfo().getDetailErrorCode(), m_objEmailSender.getErrorInfo().getException());
					throw new WebIFException(objErrorInfo);
				}
			}
    	}
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception ex){
			// Unexpected errors in this method are wrapped with detail code 17093.
			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17093, ex);	
        	throw new WebIFException(objErrorInfo);               
    	} 
    	finally{
        	//Delete the zip file
			if(objEmailFormatter != null){
				// Deletes the attachment files even when validation or sending failed.
				deleteZipFile(objEmailFormatter.getAttachmentList());   
			}
    	}
    }    

    /** {@inheritDoc}
     * This method downloads general files related to etc,auth,info\n
     * @param objReq - Request to download General files
    * @return KmDownloadGeneralResponse
    * @throws WebIFException
    */          
    public ServiceStub.KmDownloadGeneralResponse downloadGeneral(ServiceStub.KmDownloadGeneral objReq) throws WebIFException{
    	// Always returns null; no general download happens over e-mail.
    	return null;
    }
    
	/** {@inheritDoc}
     * This function is to notify E-mail.\n
     * @param objEmailData - email Data
	 * @return void
	 * @throws WebIFException
	 */	  
    public void sendEmail(ServiceStub.CEmailData objEmailData) throws WebIFException{
   
    	
    	// Does nothing; no mail is produced by this method.
    	return;
    }
    
    /** {@inheritDoc}
     * The method ends a session with CSRC.\n
     * @return void
     * @throws <>WebIFException</>
	 */		
    public void logout() throws WebIFException{

    	
    	// There is no session to end here, so it returns at once.
    	return ;
    }
   /** {@inheritDoc}
     * This function is to check the connection of DCA to the given server.\n
     * @param enComChkType - Server to be checked for connectivity
	 * @return boolean
	 * @throws WebIFException
	 */	 

	public boolean csrcCommCheck(EnCommChkType enComChkType) throws WebIFException{
		// Stays false for every check type except Smtp, since only that case runs a test.
		boolean bRes = false;
		CSRCErrorInfo objErrorInfo = null;
		
    	try{
    		switch(enComChkType){
    		case Smtp:
    			// m_objEmailSender is used without a null check here. An uninitialised sender
    			// raises a NullPointerException, which ends in the catch below as 17161.
    			bRes = m_objEmailSender.SMTPPingTest();
    			break;
    		default:
    			break;
    		}
        	// A false result with no error info in the sender is returned as false rather than
        	// thrown, so callers must check the return value.
        	if(bRes == false && m_objEmailSender.getErrorInfo() != null){
 				//Error log is done by called API.
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, m_objEmailSender.getErrorInfo().getDetailErrorCode(),m_objEmailSender.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);    			
        	}     

    	}
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception e){
    		// Unexpected errors in this method are wrapped with detail code 17161.
    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17161, e);	
    		throw new WebIFException(objErrorInfo);      
    	}		
		return bRes;
	}
    
	/** {@inheritDoc}
     * This function is to get the SE E-Mail ID.\n
     * @param - sSEID : Service Engineer Id
	 * @return String
	 * @throws WebIFException
	 */	 
	  
    public String getSEMailID(String sSEID) throws WebIFException{
		/**
		 * The method reads Register Device Result notification E-Mail ID of SE
		 */		
		CSRCErrorInfo objErrorInfo = null;
		// The address is read from the general app setting map, not from a typed setting object.
		// sSEID plays no part in the lookup.
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		HashMap<String, String> objHasMap = new HashMap<String, String>();	
		String sEmailID = null;


    	try{
    		objAppSetingSqliteMng = new SQLite_AppSettingManager();
    		// readAppSettingData returns the whole key/value table. A null table makes containsKey
    		// throw a NullPointerException, which is reported as 17808.
    		objHasMap =objAppSetingSqliteMng.readAppSettingData();
    		
    		// When the key is absent the method returns null instead of throwing. A stored value
    		// is returned as it is, even if it is empty.
    		if(objHasMap.containsKey("DEV_REG_RES_NOTIFY_TO")){
    			sEmailID = objHasMap.get("DEV_REG_RES_NOTIFY_TO");
    		}
    		
    	}
    	catch(Exception ex){
    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17808, ex);	
    		throw new WebIFException(objErrorInfo);
    	}
  	
    	
    	return sEmailID;
    }
    
	/** {@inheritDoc}
     * Check the service URL\n
	 * @param - sServiceURL - Service URL to check
     * @return void
	 * @throws <>WebIFException</>
	 */	   
    public void checkURL(String sServiceURL) throws WebIFException{
    	// Returns at once without checking the URL.
    	return;
    }    
    
	/** {@inheritDoc}
     * Upload the file\n
	 * @param - sStorePath - Path to store the file
     * @param - arbtFileData - file data
     * @return void
	 * @throws WebIFException
	 */	  
    public void uploadFile(String sStorePath, byte[] arbtFileData) throws WebIFException{
    	// Returns at once; the file data is neither stored nor sent.
    	return;
    }
    
	/** {@inheritDoc}
     * This function is to check plug-in file list.\n
	 * @param - sTargetPath - Buffer which selected Path to check
     * @return String[] - Plugin File List
	 * @throws WebIFException
	 */	   
    public String[] getPluginFileList(String sTargetPath) throws WebIFException{
    	// Always returns null; no plug-in list is read.
    	return null;
    }
    
	/** {@inheritDoc}
     * This function is to download plug-in file from CSRC.\n
   	 * @param - objReq - Buffer of download request
     * @return KmDownloadFileGeneralResponse
	 * @throws WebIFException
	 */	  	
    public ServiceStub.KmDownloadFileGeneralResponse downloadPluginFile(ServiceStub.KmDownloadFileGeneral objReq) throws WebIFException{
    	// Always returns null; nothing is downloaded.
    	return null;
    }
    
	/** {@inheritDoc}
     * This function is to download DCA plug-in files.\n
	 * @param - objReq- Buffer of download plug-in file request command
     * @return byte[]
	 * @throws WebIFException
	 */	 
    public byte[] getDCAPluginFiles(ServiceStub.KmGetDCAPluginFiles objReq)throws WebIFException{
    	// Always returns null.
    	return null;
    }
    
	/** {@inheritDoc}
     * This function is to check if update file is available or not.\n
	 * @param - objReq- Update file available check command 
     * @return Boolean
	 * @throws WebIFException
	 */	  		
    public Boolean getUpdateFile(ServiceStub.KmGetUpdateFile objReq)throws WebIFException {
    	// Always returns a null Boolean, not false, so unboxing it would throw a
    	// NullPointerException.
    	return null;
    }	

	/** {@inheritDoc}
     * This function is to get registered devices list\n
     * @return List<DeviceInfo>\n
	 * @throws WebIFException
	 */		
	public List<DeviceInfo> getRegisterdDevice() throws WebIFException{
		// Returns a new empty list, never null, so callers can iterate over it without a null
		// check.
		return new ArrayList<DeviceInfo>();
	}

	/** {@inheritDoc}
	 * This function is to get registered devices list by ERP ID\n
	 * @param lstErpID - Device ID List
	 * @param bDefaultDCA - Default DCA
	 * @return List<DeviceInfo>\n
	 * @throws WebIFException
	 */		
	public List<DeviceInfo> getRegisteredDeviceByErpId(List<String> lstErpID, boolean bDefaultDCA) throws WebIFException{
		// Returns a new empty list; the ERP IDs and the default-DCA flag are ignored.
		return new ArrayList<DeviceInfo>();
	}

	/** {@inheritDoc}
	 * This function is to get device configuration information\n
	 * @param enDCARecvDataType      - Get Type for Register Device
	 * @param enDeviceFieldId	      - Get field for Register Device
	 * @param lstERPId	             - Acquisition source DCA Id
	 * @param bDefaultDCA			    - Default DCA
	 * @param bIncludeThirdDevice	 - Third Device needed or not
	 * @return byte[]\n
	 * @throws WebIFException
	 */		
	public byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType,ServiceStub.EDeviceField enDeviceFieldId,List<String> lstERPId, boolean bDefaultDCA,boolean bIncludeThirdDevice) throws WebIFException{
		// Always returns null.
		return null;
	}

	/** {@inheritDoc}
     * This function is to get actual registered devices list\n
     * @param bIncludeThirdDevice     - Third Device needed or not
     * @return List<DeviceInfo>\n
	 * @throws WebIFException
	 */		
	public List<DeviceInfo> getActualRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException{
		// Returns a new empty list.
		return new ArrayList<DeviceInfo>();
	}

	/** {@inheritDoc}
     * This function is to get temporary registered devices list\n
     * @param bIncludeThirdDevice     - Third Device needed or not
     * @return List<DeviceInfo>\n
	 * @throws WebIFException
	 */		
	public List<DeviceInfo> getTemporaryRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException{
		// Returns a new empty list.
		return new ArrayList<DeviceInfo>();
	}

	/** {@inheritDoc}
     * This function is to get installation information of periodic job processes.\n
     * @return List<CounterJobSetupInfo> 
	 * @throws WebIFException
	 */			
	public List<CounterJobSetupInfo> getDCAPeriodicJob() throws WebIFException{
		// Returns a new empty list of periodic job settings.
		return new ArrayList<CounterJobSetupInfo>();
	}
	
	/** {@inheritDoc}
     * This function is to get Third Device Product Info List.\n
     * @param objReq - Third Device Product detail
     * @return List<CThirdProductInfo> 
	 * @throws WebIFException
	 */		
	public List<ServiceStub.CThirdProductInfo> getThirdDeviceProductInfoList(ServiceStub.KmGetThirdProductInfoList objReq) throws WebIFException{
		// Returns a new empty list; the request is ignored.
		return new ArrayList<ServiceStub.CThirdProductInfo>();
	}

    /** {@inheritDoc}
	 * The method is to store/set email attachment settings
	 * @param sEmailAttachPswd - Password 
     * @return void
	 * @throws WebIFException
	 */	  		
	public void SetEmailAttachmentSetting(String sEmailAttachPswd) throws WebIFException{
    	
    	// Sends the password inside an EmailAttachmentSetting object, not a ServiceStub type. It
    	// goes as a COMMAND with attachment encryption version V1, unlike the V2 REQUEST messages
    	// above.
    	CSRCErrorInfo objErrorInfo = null;
    	EmailAttachmentSetting objReq = null;
		EmailBodyCreator objEmailBodyCreator = new EmailBodyCreator();
		EmailFormatter objEmailFormatter = new EmailFormatter();
    	boolean bRes = false;
    	
    	try{
    		//Validate input parameters
    		if(m_objEmailSender == null){
        		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 19523, "SetEmailAttachmentSetting(): Member not yet initialized (m_objEmailSender).");
        		throw new WebIFException(objErrorInfo);
    		}    			
			// An empty password is rejected with 19524 before any mail is built.
			if(sEmailAttachPswd == null || sEmailAttachPswd.isEmpty()){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 19524, "SetEmailAttachmentSetting(): Invalid (sEmailAttachPswd) email attachment password");    				
				throw new WebIFException(objErrorInfo);
			}
			
			//Create SOAP request
			objReq = new EmailAttachmentSetting();
			objReq.setAttachmentPassword(sEmailAttachPswd);    
			
			// The same body creator and sender pipeline is used, under the
			// SetEmailAttachmentSetting operation name.
			objEmailFormatter = objEmailBodyCreator.getEmailData(m_objSoapMsgCreator, EnComCommandType.COMMAND, EnEmailAttachEncVer.V1, "0000", "SetEmailAttachmentSetting", m_sDCAID, objReq);
			if(objEmailFormatter == null){
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objEmailBodyCreator.getErrorInfo().getDetailErrorCode(),objEmailBodyCreator.getErrorInfo().getException());
    			throw new WebIFException(objErrorInfo);				
			}
			else{
				bRes = m_objEmailSender.sendMail(objEmailFormatter);
				if(!bRes){
					//Log code is raised from called API
	    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAAdapterMailSendErr, m_objEmailSender.getErrorInfo().getDetailErrorCode(), m_objEmailSender.getErrorInfo().getException());
					throw new WebIFException(objErrorInfo);
				}
			}
    	}
    	catch(WebIFException ex){
			//Re throw caught exception
			throw ex;
    	}
    	catch(Exception ex){
    		// Unexpected errors in this method are wrapped with detail code 19525.
    		objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 19525, ex);	
    		throw new WebIFException(objErrorInfo); 
    	}   
    	finally{
        	//Delete the zip file
			if(objEmailFormatter != null){
				// Attachment files are deleted on every path, as in the other senders.
				deleteZipFile(objEmailFormatter.getAttachmentList());   
			}
    	}    
	}
    /** {@inheritDoc}
     * The method starts a session with CSRC by making login request.\n
     * @return EnLoginResult
     * @throws WebIFException
	 */	   
	public EnLoginResult csrcLogin() throws WebIFException {
		//Login is not applicable for E-mail over SMTP
		return EnLoginResult.NOTSELECTED;
	}
      
	/** {@inheritDoc}
     * This function is to notify information of DCA disconnection to CSRC.\n
	 * @return EnJobResult
	 * @throws WebIFException
	 */		
	public EnJobResult csrcLogout() throws WebIFException{
		//Logout is not applicable for E-mail over SMTP
		return EnJobResult.NOTSELECTED; 	
	}

	/** 
     * @brief Creates Email sender object and initialize with Mail server setting\n
	 * @param objMailServerSetting - Mail server setting 
	 * @param objDCAServiceConfigSetup - DCA service config setting
	 * @return EmailSender	
	 * @throws WebIFException
	 */	     
    private EmailSender createMailSender(MailServerSetting objMailServerSetting,DCAServiceConfigSetup objDCAServiceConfigSetup) throws WebIFException{
    	
    	// Builds a fresh sender on each call. The caller assigns the result, so the previous
    	// sender stays in use until this method returns successfully.
    	EmailSender objEmailSender = null;
    	CSRCErrorInfo objErrorInfo = null;
    	boolean bRes = false;

    	try{
			objEmailSender = new EmailSender();
			// Initialize reports failure by returning false and keeps the details in the new
			// sender's error info.
			bRes = objEmailSender.Initialize(objMailServerSetting, objDCAServiceConfigSetup);
			if(bRes == false){
				//Log code is raised from called API
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, objEmailSender.getErrorInfo().getDetailErrorCode(), objEmailSender.getErrorInfo().getException());
				throw new WebIFException(objErrorInfo);
			}
			
			// As a side effect, this also replaces the shared m_objSoapMsgCreator, which every
			// later getEmailData call uses. The replacement happens before the new sender is
			// returned and assigned, and even if initialize later fails its DCA ID checks.
			m_objSoapMsgCreator = new SoapMsgCreator();
			m_objSoapMsgCreator.initialize();
			// Like EmailBodyCreator, the SOAP creator signals failure through non-null error info
			// rather than an exception.
			if(m_objSoapMsgCreator.getErrorInfo() != null){
				//Log code is raised from called API
    			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, m_objSoapMsgCreator.getErrorInfo().getDetailErrorCode(), m_objSoapMsgCreator.getErrorInfo().getException());
				throw new WebIFException(objErrorInfo);				
			}					
    	} catch(WebIFException ex) {
			//Re throw caught exception
			throw ex;
        } catch(Exception ex) {
        	// Unexpected errors while building the sender or the SOAP creator are wrapped with
        	// detail code 17175.
        	objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17175, ex);
            throw new WebIFException(objErrorInfo);
        }    	
    	
		return objEmailSender;
    }
    
   
	 /** 
     * @brief Deletes zip file tempoarary file.\n
	 * @param lstFilepath - Location of file which needs to be deleted
	 * @return void
	 * @throws WebIFException
	 */	    
    private void deleteZipFile( List<String> lstFilepath ) throws WebIFException {
    	
    	File objFile = null;
    	
    	try {
    		// A null or empty list means no attachments were produced, so nothing is done.
    		if ((lstFilepath != null) && (lstFilepath.size() > 0)) {
    			
        		for( int nCnt = 0; nCnt < lstFilepath.size(); nCnt++ ) {
        			
        			String sFilePath = lstFilepath.get(nCnt);
        			
        			// Blank entries are skipped, and files that no longer exist are ignored.
        			if (sFilePath != null && !sFilePath.isEmpty()) {
        				objFile = new File( sFilePath );
        			  	        			  	
        				if( objFile.exists() ) {
        					// The boolean result of delete is not checked, so a file that cannot
        					// be removed is left in place without any log entry.
        					objFile.delete();
        				}
        			}
            	}
    		}
        } catch ( Exception ex ) {
        	// Any exception ends the loop, leaving the remaining files in the list undeleted, and
        	// is only logged with code 18075. Nothing is rethrown despite the throws clause, so
        	// cleanup in the callers' finally blocks does not fail here.
        	DCALogManager.Error("WebIFWrapperEmail\tdeleteZipFile(): Error while deleting zip file",18075, ex);
        }
        
        return;
    }
}
