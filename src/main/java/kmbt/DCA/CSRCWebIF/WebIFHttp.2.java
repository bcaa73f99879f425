/*
 * Wraps the CSRC web service calls a DCA makes: reading its backup configuration, reading and
 * reporting job status, creating, updating and deleting core jobs, and reporting its own status.
 * Every method follows the same path. It checks that m_objStub is set, builds a ServiceStub
 * request (usually stamped with this DCA's ID, GUID and name), and sends it through callSoapApi or
 * the stub depending on m_isKerberosProxyAuth. If the first attempt fails with a CSRC connection
 * error, it calls retryCSRCLogin and sends the same request exactly once more. All failures leave
 * as WebIFException, each carrying an error code specific to the method and the stage that failed.
 */
package kmbt.DCA.CSRCWebIF;

import java.rmi.RemoteException;
import java.util.List;

// Each CSRC call below goes through the stub, or through callSoapApi when Kerberos proxy
// authentication is used, and is retried once after a new login on a CSRC connection error.
public class WebIFHttp implements WebIFProtocol {

    /**
     * Entity type stamped into every CDCAID built here, so each identified request presents the
     * caller as a DCA.
     */
    private final ServiceStub.EEntity DEF_ENTITYTYPE = ServiceStub.EEntity.DCA;
    /**
     * The DCA ID.
     */
    private String m_sDCAID = null;
    /**
     * The DCA name.
     */
    private String m_sDCAName = null;
    /**
     * The DCA GUID.
     */
    private String m_sDCAGUID = null;
    /**
     * The webservices stub reference.
     */
    private ServiceStub m_objStub = null;

    /**
     * Chooses the transport for every call. When true, requests go through callSoapApi with the
     * operation's QName and response class instead of the stub. It is read again after
     * retryCSRCLogin, so the retry takes whichever path the flag selects at that moment.
     */
    private boolean m_isKerberosProxyAuth = false;

    /**
     * Gets the web if DCA backup configuration XML data.
     *
     * @return The web if DCA backup configuration XML data.
     * @throws WebIFException For errors invoking CSRC API
     */
    @Override
    public String getDCABackupConfig() throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KMGetDCABackupConfig objReq = null;
        ServiceStub.KMGetDCABackupConfigResponse objResp = null;

        ServiceStub.CDCAID objDCAID = null;

        try {

            // Every method makes this check first. The stub stays required even on the Kerberos
            // path, which never calls it.
            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16503,
                        "getDCABackupConfig(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KMGetDCABackupConfig();

            // The identity comes from the m_sDCA* fields as they are at call time; nothing here
            // checks them for null before they go into the request.
            objDCAID = new ServiceStub.CDCAID();
            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);

            objReq.setObjDCAID(objDCAID);

            // The inner try classifies only the first attempt. An exception from the retry inside
            // the catch is not caught here and falls to the outer catches, so it gets a different
            // code.
            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		objResp = callSoapApi(objReq , ServiceStub.KMGetDCABackupConfig.MY_QNAME , ServiceStub.KMGetDCABackupConfigResponse.class);
            	}else {
            		objResp = m_objStub.kMGetDCABackupConfig(objReq);             		
            	}

            } catch (Exception ex) {
                // 12408 is the code for a failed first attempt. getCSRCErrInfo's result decides
                // whether a retry happens: only CSRCConnectErr leads to a second attempt, and any
                // other type is thrown at once.
                objErrorInfo = getCSRCErrInfo(ex, 12408);
                // Clears the response so that no value from the failed attempt can be read after
                // the retry.
                objResp = null;

                // Example: the first call hits a connection error (classified under 12408),
                // retryCSRCLogin runs, and the second call throws RemoteException. The outer catch
                // then reports 12409. Any other exception from the second call reports 16507.
                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KMGetDCABackupConfig.MY_QNAME , ServiceStub.KMGetDCABackupConfigResponse.class);
                	}else {
                		objResp = m_objStub.kMGetDCABackupConfig(objReq);             		
                	}

                } else {
                    throw new WebIFException(objErrorInfo);
                }
            }

            // A response whose XML field is null counts as a CSRC-side error (13001) rather than
            // being returned, so callers always receive a non-null string.
            if (objResp.getStrConfigXMLData() == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr,
                        13001,
                        "getDCABackupConfig(): Null value returned in XML data from CSRC host");
                throw new WebIFException(objErrorInfo);
            }

            return objResp.getStrConfigXMLData();
            
        } // End of try block
        catch (WebIFException ex) {
            // Caught first so that WebIFExceptions raised above pass out unchanged and are never
            // wrapped again by the broader catches below.
            throw ex;
        } catch (RemoteException ex) {
            // RemoteException and other exceptions from the retry, or from reading the response,
            // get separate codes so the two failure kinds can be told apart.
            objErrorInfo = getCSRCErrInfo(ex, 12409);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16507);
            throw new WebIFException(objErrorInfo);
        }
    }//public String getDCABackupConfig() 

    /**
     * Sets the DCA job status to the CSRC host.
     *
     * @param lstDCAJobStatus List of DCA job status
     * @throws WebIFException For errors setting the DCA job status
     */
    @Override
    public void setDCAJobStatus(List<ServiceStub.CDCAJobStatus> lstDCAJobStatus) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCAJobStatus objReq = null;
        ServiceStub.CDCAID objDCAID = null;
        ServiceStub.ArrayOfCDCAJobStatus arObjJobStatus = null;

        try {

            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16516,
                        "setDCAJobStatus(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            // Both null and empty lists are rejected with 16517 before any request is built, so an
            // empty status update is never sent.
            if (lstDCAJobStatus == null || lstDCAJobStatus.size() <= 0) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16517,
                        "setDCAJobStatus(): Invalid (lstDCAJobStatus) device job status argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmSetDCAJobStatus();
            objDCAID = new ServiceStub.CDCAID();
            arObjJobStatus = new ServiceStub.ArrayOfCDCAJobStatus();

            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);

            // Copies the entries in list order into the stub's array wrapper. Duplicates and null
            // elements are passed along as they are.
            for (ServiceStub.CDCAJobStatus objJobStatus : lstDCAJobStatus) {
                arObjJobStatus.addCDCAJobStatus(objJobStatus);
            }

            objReq.setDCAID(objDCAID);
            objReq.setJobStatusList(arObjJobStatus);

            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		// The response is discarded in both branches; success means only that no
            		// exception was thrown.
            		callSoapApi(objReq , ServiceStub.KmSetDCAJobStatus.MY_QNAME , ServiceStub.KmSetDCAJobStatusResponse.class);
            	}else {
            		m_objStub.kmSetDCAJobStatus(objReq);             		
            	}

            } catch (Exception ex) {
                // Same retry rule as the other calls: 12410 classifies the first failure, and only
                // CSRCConnectErr leads to a re-login and a second send.
                objErrorInfo = getCSRCErrInfo(ex, 12410);

                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();

                	if( this.m_isKerberosProxyAuth == true ) {            		
                		callSoapApi(objReq , ServiceStub.KmSetDCAJobStatus.MY_QNAME , ServiceStub.KmSetDCAJobStatusResponse.class);
                	}else {
                		m_objStub.kmSetDCAJobStatus(objReq);             		
                	}
                } else {
                    throw new WebIFException(objErrorInfo);
                }
            }
            
        } // End of try block
        catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            objErrorInfo = getCSRCErrInfo(ex, 12411);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16520);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Gets the device job information.
     * @param enJobStatus Job status to use for query
     * 
     * @return The array of device job information.
     * @throws WebIFException For errors invoking CSRC API
     */
    @Override
    public ServiceStub.CDCAJobInfo[] getDCAJob(ServiceStub.EEventJobStatus enJobStatus) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmGetDCAJob objReq = null;
        ServiceStub.KmGetDCAJobResponse objResp = null;
        ServiceStub.CDCAID objDCAID = null;

        try {

            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16521,
                        "getDCAJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            // A null status filter is rejected with 16522 rather than being sent as an unfiltered
            // query.
            if (enJobStatus == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16522,
                        "getDCAJob(): Invalid (enJobStatus) job status argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmGetDCAJob();

            objDCAID = new ServiceStub.CDCAID();
            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);

            objReq.setDCAID(objDCAID);
            // The query names this DCA and a single job status, so only jobs in that state are
            // requested.
            objReq.setJobStatus(enJobStatus);

            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		objResp = callSoapApi(objReq , ServiceStub.KmGetDCAJob.MY_QNAME , ServiceStub.KmGetDCAJobResponse.class);
            	}else {
            		objResp = m_objStub.kmGetDCAJob(objReq);             		
            	}

            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12412);
                objResp = null;

                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmGetDCAJob.MY_QNAME , ServiceStub.KmGetDCAJobResponse.class);
                	}else {
                		objResp = m_objStub.kmGetDCAJob(objReq);             		
                	}
                } else {
                    throw new WebIFException(objErrorInfo);
                }
            }

            // A response with no jobs wrapper returns null, not an empty array. Callers must check
            // for null before iterating.
            if (objResp.getJobs() == null) {
                return null;
            }

            // Unwraps the stub's array holder and returns its CDCAJobInfo array directly.
            return objResp.getJobs().getCDCAJobInfo();

        } // End of try block
        catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            objErrorInfo = getCSRCErrInfo(ex, 12413);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16527);
            throw new WebIFException(objErrorInfo);
        }
    }//public ServiceStub.CDCAJobInfo[] getDCAJob(ServiceStub.EEventJobStatus enJobStatus) 
    
    /**
     * Creates DCA core jobs on the CSRC host.
     * @param lstDevJobInfo DCA core job information to be created
     * @return List of created job IDs
     * @throws WebIFException For errors creating the DCA core job information
     */
    @Override
    public List<String> createDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo) throws WebIFException {
        
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmCreateDCACoreJob objReq = null;
        ServiceStub.KmCreateDCACoreJobResponse objResp = null;
        ServiceStub.ArrayOfCDCACoreJob arJobInfo = null;
        List<String> lstOutJobID = null;
        
        try{
            
            if ( this.m_objStub == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16528,
                        "createDCADeviceJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            
            // Rejects null and empty lists alike (16529), so this method never asks CSRC to create
            // zero jobs. The messages still use the createDCADeviceJob name.
            if ( lstDevJobInfo == null || lstDevJobInfo.size() <= 0 ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16529,
                        "createDCADeviceJob(): Invalid (lstDevJobInfo) list of device job info argument..");
                throw new WebIFException(objErrorInfo);
            }
        
            
            // Put the jobs on the KmCreateDCACoreJob request object
            objReq = new ServiceStub.KmCreateDCACoreJob();
            
            // Unlike the other requests built here, this one carries no CDCAID; only the job array
            // is sent.
            arJobInfo = new ServiceStub.ArrayOfCDCACoreJob();
            
            for( ServiceStub.CDCACoreJob objJobInfo : lstDevJobInfo  ){
                arJobInfo.addCDCACoreJob(objJobInfo);
            }
            
            objReq.setJobs(arJobInfo);
            

            // Invoke method
            try {
            	if( this.m_isKerberosProxyAuth == true ) {            		
            		objResp = callSoapApi(objReq , ServiceStub.KmCreateDCACoreJob.MY_QNAME , ServiceStub.KmCreateDCACoreJobResponse.class);
            	}else {
            		objResp = m_objStub.kmCreateDCACoreJob(objReq);             		
            	}

            } catch (Exception ex) {
                // First-attempt failures use 12414. A connection error triggers one re-login and
                // resend; the second attempt's errors map to 12415 or 16532 in the outer catches.
                objErrorInfo = getCSRCErrInfo(ex, 12414);
                objResp = null;
                
                if ( objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr ){                        
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmCreateDCACoreJob.MY_QNAME , ServiceStub.KmCreateDCACoreJobResponse.class);
                	}else {
                		objResp = m_objStub.kmCreateDCACoreJob(objReq);             		
                	}
                    
                }else{
                    throw new WebIFException(objErrorInfo);
                }
                
            }// End of catch block                    
                            
            // Get newly created job IDs
            lstOutJobID = getStrList(objResp.getJobIDs());
            
            // The IDs come from getStrList applied to the response's job ID holder, so their form
            // on empty or missing results depends on that helper.
            return lstOutJobID;  
            
        } // End of try block 
        catch (WebIFException ex){
            throw ex;
        }catch ( RemoteException ex ){            
            objErrorInfo = getCSRCErrInfo(ex, 12415);
            throw new WebIFException(objErrorInfo);
        }catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16532);            
            throw new WebIFException(objErrorInfo);
        }
        
    }// public List<String> createDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo)
    
    /**
     * Sets the job information to the CSRC host.
     * @param lstDevJobInfo Device job information to be set to CSRC host
     * @return List of job IDs added or modified by this operation
     * @throws WebIFException For errors setting the DCA core job information
     */
    @Override
    public List<String> setDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo) throws WebIFException {
        
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCACoreJob objReq = null;
        ServiceStub.KmSetDCACoreJobResponse objResp = null;
        ServiceStub.ArrayOfCDCACoreJob arObjDevJobInfo = null;            
        ServiceStub.CDCAID objDCAID = null;            
        List<String> lstOutJobID = null;
        
        try{
            
            if ( this.m_objStub == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16533,
                        "setDCADeviceJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            
            // Only null is rejected (16534). An empty list passes, and a request with an empty job
            // array is still sent.
            if ( lstDevJobInfo == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16534,
                        "setDCADeviceJob(): Invalid (lstDevJobInfo) list of device job information argument");
                throw new WebIFException(objErrorInfo);
            }
            
            objReq = new ServiceStub.KmSetDCACoreJob();
            objDCAID = new ServiceStub.CDCAID();
            arObjDevJobInfo = new ServiceStub.ArrayOfCDCACoreJob();
            
            objDCAID.setEntityType(DEF_ENTITYTYPE);
            objDCAID.setGUID(this.m_sDCAGUID);
            objDCAID.setID(this.m_sDCAID);
            objDCAID.setName(this.m_sDCAName);
            
            // Jobs are added in list order behind the DCA identity. The request may add or modify
            // jobs, and the returned IDs reflect both.
            for( ServiceStub.CDCACoreJob objCoreJob : lstDevJobInfo  ){
                arObjDevJobInfo.addCDCACoreJob(objCoreJob);
            }
            
            objReq.setDCAID(objDCAID);
            objReq.setJobs(arObjDevJobInfo);
            
             try {
             	if( this.m_isKerberosProxyAuth == true ) {            		
             		objResp = callSoapApi(objReq , ServiceStub.KmSetDCACoreJob.MY_QNAME , ServiceStub.KmSetDCACoreJobResponse.class);
             	}else {
             		objResp = m_objStub.kmSetDCACoreJob(objReq);             		
             	}
            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12416);      
                objResp = null;
                
                if ( objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr ){                    
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmSetDCACoreJob.MY_QNAME , ServiceStub.KmSetDCACoreJobResponse.class);
                	}else {
                		objResp = m_objStub.kmSetDCACoreJob(objReq);             		
                	}

                }else{
                    throw new WebIFException(objErrorInfo);
                }                    
            }// End of catch block
                        
            // Returns the IDs CSRC reports as added or modified, converted by getStrList.
            lstOutJobID = getStrList(objResp.getJobIDs());
            
            return lstOutJobID;
            
        } // End of try block 
        catch (WebIFException ex){
            throw ex;
        }catch ( RemoteException ex ){            
            objErrorInfo = getCSRCErrInfo(ex, 12417);
            throw new WebIFException(objErrorInfo);
        }catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16537);            
            throw new WebIFException(objErrorInfo);
        }
        
    }//public List<String> setDCACoreJob(List<ServiceStub.CDCACoreJob> lstDevJobInfo)
    
    /**
     * Delete DCA core job from the CSRC host.
     * @param lstJobID IDs of the jobs to be deleted from the CSRC host
     * @return List of job IDs deleted by this operation
     * @throws WebIFException For errors deleting the DCA core job information
     */
    @Override
    public List<String> deleteDCACoreJob(List<String> lstJobID) throws WebIFException {
        
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmDeleteDCACoreJob objReq = null;
        ServiceStub.KmDeleteDCACoreJobResponse objResp = null;
        ServiceStub.CConditions objCondition = null;                    
        List<String> lstOutJobID = null;
        
        try{
            
            if ( this.m_objStub == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16538,
                        "deleteDCADeviceJob(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            
            // Only null is rejected (16539). An empty ID list is still handed to
            // getDeleteJobCondition and sent.
            if ( lstJobID == null ){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16539,
                        "deleteDCADeviceJob(): Invalid (lstJobID) list of job ID argument");
                throw new WebIFException(objErrorInfo);
            }
            
            objReq = new ServiceStub.KmDeleteDCACoreJob();                        
            // The IDs are not placed on the request directly. getDeleteJobCondition turns them
            // into a CConditions filter, and that filter is the only selector in the delete
            // request.
            objCondition = getDeleteJobCondition(lstJobID);
            
            objReq.setConditions(objCondition);
            
             try {
             	if( this.m_isKerberosProxyAuth == true ) {            		
             		objResp = callSoapApi(objReq , ServiceStub.KmDeleteDCACoreJob.MY_QNAME , ServiceStub.KmDeleteDCACoreJobResponse.class);
             	}else {
             		objResp = m_objStub.kmDeleteDCACoreJob(objReq);             		
             	}

            } catch (Exception ex) {
                objErrorInfo = getCSRCErrInfo(ex, 12418);     
                objResp = null;
                
                if ( objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr ){                    
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		objResp = callSoapApi(objReq , ServiceStub.KmDeleteDCACoreJob.MY_QNAME , ServiceStub.KmDeleteDCACoreJobResponse.class);
                	}else {
                		objResp = m_objStub.kmDeleteDCACoreJob(objReq);             		
                	}
                	
                }else{
                    throw new WebIFException(objErrorInfo);
                }                    
            }// End of catch block
                        
            // Returns the IDs CSRC reports as deleted, which may differ from the requested list.
            lstOutJobID = getStrList(objResp.getJobIDs());
            
            return lstOutJobID;
            
        } // End of try block 
        catch (WebIFException ex){
            throw ex;
        }catch ( RemoteException ex ){            
            objErrorInfo = getCSRCErrInfo(ex, 12419);
            throw new WebIFException(objErrorInfo);
        }catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16542);            
            throw new WebIFException(objErrorInfo);
        }
        
    }// public List<String> deleteDCACoreJob(List<String> lstJobID)
    
    /**
     * Sets the DCA status to the CSRC host.
     *
     * @param enDCAStatus The DCA status to be set on CSRC host.
     * @throws WebIFException For errors setting the DCA status
     */
    @Override
    public void setDCAStatus(ServiceStub.EDCAStatus enDCAStatus) throws WebIFException {

        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCAStatus objReq = null;
        ServiceStub.CDCAStatus objDCAStatus = null;
        String sCenterID = null;
        
        try {

            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16543,
                        "setDCAStatus(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }

            if (enDCAStatus == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,
                        16544,
                        "setDCAStatus(): Invalid (enDCAStatus) device status argument");
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmSetDCAStatus();
            // The center ID is fetched from WebIFWrapper on every call rather than kept in a
            // field, so each status report uses its current value.
            sCenterID = WebIFWrapper.getCenterID();
            objDCAStatus = new ServiceStub.CDCAStatus();
            
            objDCAStatus.setCenterID(sCenterID);
            // The status object uses only the DCA ID; the GUID, name and entity type that other
            // requests carry are not sent here.
            objDCAStatus.setDCAID(this.m_sDCAID);
            objDCAStatus.setStatus(enDCAStatus);
                        
            objReq.setObjDCAStatus(objDCAStatus);
                                    
            try {
             	if( this.m_isKerberosProxyAuth == true ) {            		
             		// As in setDCAJobStatus, the response is ignored in both branches, and only an
             		// exception signals failure.
             		callSoapApi(objReq , ServiceStub.KmSetDCAStatus.MY_QNAME , ServiceStub.KmSetDCAStatusResponse.class);
             	}else {
             		m_objStub.kmSetDCAStatus(objReq);             		
             	}
            } catch (Exception ex) {
                // 12420 classifies the first failure. After a connection error and re-login, the
                // status is sent once more; further failures become 12421 or 16547.
                objErrorInfo = getCSRCErrInfo(ex, 12420);                                                                            
                
                if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr) {
                    retryCSRCLogin();
                    
                	if( this.m_isKerberosProxyAuth == true ) {            		
                		callSoapApi(objReq , ServiceStub.KmSetDCAStatus.MY_QNAME , ServiceStub.KmSetDCAStatusResponse.class);
                	}else {
                		m_objStub.kmSetDCAStatus(objReq);             		
                	}
                } else {
                    throw new WebIFException(objErrorInfo);
                }

            }
            
        } // End of try block
        catch (WebIFException ex) {
            throw ex;
        } catch (RemoteException ex) {
            objErrorInfo = getCSRCErrInfo(ex, 12421);
            throw new WebIFException(objErrorInfo);
        } catch (Exception ex) {
            objErrorInfo = getCSRCErrInfo(ex, 16547);
            throw new WebIFException(objErrorInfo);
        }        
    }//public void setDCAStatus(ServiceStub.EDCAStatus enDCAStatus) 
    
             
}
