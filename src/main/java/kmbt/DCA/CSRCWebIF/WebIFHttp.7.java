/*
 * Configures an Axis2 service stub for HTTP calls to a SOAP service, and runs a login that is
 * retried on connection errors. Credentials and proxy settings from the application settings are
 * validated first. They are then stored as options on the stub's service client. Each failure
 * becomes a WebIFException carrying a CSRCErrorInfo with its own numeric code. Login uses the
 * shared m_objStub for every attempt, either calling the stub directly or going through
 * callSoapApi when m_isKerberosProxyAuth is set. getCSRCErrInfo turns caught exceptions into error
 * types, and that type decides whether another attempt is made.
 */
package kmbt.DCA.CSRCWebIF;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kmbt.DCA.File.AppSetting.Authentication;
import kmbt.DCA.File.AppSetting.AuthenticationInfo;
import kmbt.DCA.File.AppSetting.EnAuthentication;
import kmbt.DCA.File.AppSetting.ProxySetting;
import kmbt.DCA.Logging.DCALogManager;
import org.apache.axis2.AxisFault;
import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.axis2.transport.http.impl.httpclient5.HttpTransportPropertiesImpl;

public class WebIFHttp implements WebIFProtocol
{
    /**
     * Number of login attempts retryCSRCLogin makes before giving up. Only attempts that fail with
     * a connection error lead to another one.
     */
    private int m_nLoginRetryCnt = 3;
    /**
     * Stub shared by the login code. It must be set before retryCSRCLogin is called, which
     * otherwise fails with code 17077.
     */
    private ServiceStub m_objStub = null;
    /**
     * When true, the connection check and login go through callSoapApi with an explicit QName and
     * response class instead of the stub's own operation methods.
     */
    private boolean m_isKerberosProxyAuth = false;
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$AppSetting$EnAuthentication;

    /**
     * Validates the server credentials for the chosen authentication type and, when a user is
     * required, stores them on the stub's client options. Any problem is reported as a
     * WebIFException with a code that identifies which check failed.
     */
    private void setServiceAuthentication(ServiceStub objStub, AuthenticationInfo objAuthSetting) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        HttpTransportPropertiesImpl.Authenticator objAuthenticator = null;
        EnAuthentication enAuthType = null;
        String sUserID = null;
        String sPassword = null;
        String sDomain = null;

        try
        {
            // The stub is checked before the settings, so a null stub is always reported as 16599
            // even when the settings are also missing.
            if(objStub==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16599, "setServiceAuthentication(): Invalid (objStub) service stub object.");
                throw new WebIFException(objErrorInfo);
            }

            if(objAuthSetting==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16600, "setServiceAuthentication(): Invalid (objAuthSetting) authnetication info object.");
                throw new WebIFException(objErrorInfo);
            }

            // All credential fields are read up front, but each one is only checked by the case
            // that needs it.
            enAuthType = objAuthSetting.getAuthentication();
            sUserID = objAuthSetting.getUserID();
            sPassword = objAuthSetting.getPassword();
            sDomain = objAuthSetting.getDomain();

            if(enAuthType==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16601, "setServiceAuthentication(): Invalid (enAuthType) authnetication type.");
                throw new WebIFException(objErrorInfo);
            }

            // The case number comes from a lookup array indexed by the enum constant's ordinal,
            // not from the ordinal itself. Which constant reaches which case is decided by that
            // array.
            switch($SWITCH_TABLE$kmbt$DCA$File$AppSetting$EnAuthentication()[enAuthType.ordinal()]){
                case 1:
                     // No authenticator is built, so the client options are left as they were and
                     // calls go out without credentials.
                     objAuthenticator = null;
                     break;
                case 2:
                    if((sUserID==null) || (sUserID.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16602, "setServiceAuthentication(): Invalid (sUserID) user ID in setting file.");
                        throw new WebIFException(objErrorInfo);
                    }
                    // An empty password passes here; only a missing one is rejected. Case 3 below
                    // keeps the same rule.
                    if(sPassword==null) //sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 17056, "setServiceAuthentication(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }

                    objAuthenticator = new HttpTransportPropertiesImpl.Authenticator();
                    objAuthenticator.setUsername( sUserID );
                    objAuthenticator.setPassword( sPassword );
                    break;
                case 3:
                    if((sUserID==null) || (sUserID.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19020, "setServiceAuthentication(): Invalid (sUserID) user ID in setting file.");
                        throw new WebIFException(objErrorInfo);
                    }
                    if(sPassword==null)//sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19021, "setServiceAuthentication(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }
                    // The domain must be present for this type, yet only the user ID and password
                    // are passed to the authenticator.
                    if((sDomain==null) || (sDomain.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16603, "setServiceAuthentication(): Invalid (sDomain) domain name in setting file.");
                        throw new WebIFException(objErrorInfo);
                    }

                    objAuthenticator = new HttpTransportPropertiesImpl.Authenticator();
                    objAuthenticator.setUsername( sUserID);
                    objAuthenticator.setPassword(sPassword );
                    break;
                default:
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16604, "setServiceAuthentication(): Invalid Authentication type found.");
                    throw new WebIFException(objErrorInfo);
            }

            // Null only in case 1; every other path either built an authenticator or threw before
            // reaching here.
            if(objAuthenticator!=null)
            {
                // The authenticator is stored on the client options under this property key, so it
                // applies to later calls made through this stub.
                objStub._getServiceClient().getOptions().setProperty("_NTLM_DIGEST_BASIC_AUTHENTICATION_", objAuthenticator);
            }
        }
        catch(WebIFException objWebIFExp)
        {
            // Rethrown unchanged so the specific codes above are not rewrapped as the generic
            // 16605 by the catch below.
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16605, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Builds proxy host, port and credentials from the proxy settings and stores them on the
     * stub's options under "PROXY". Unlike server authentication, every accepted type sets a user
     * name and password, so the proxy properties are always complete once stored.
     */
    private void setProxyProperties(ServiceStub objStub, ProxySetting objProxySetting) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        HttpTransportProperties.ProxyProperties objProxyProperties = null;
        Authentication objProxyAuth = null;
        EnAuthentication enAuthType = null;
        int nProxyPort = 0;
        String sProxyAddress = null;
        String sProxyUID = null;
        String sProxyPasswd = null;
        String sProxyDomain = null;

        try
        {
            if( objStub==null )
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16606, "setProxyProperties(): Invalid (objStub) service stub object.");
                throw new WebIFException(objErrorInfo);
            }

            if(objProxySetting==null)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16607, "setProxyProperties(): Invalid (objAuthSetting) proxy setting info object.");
                throw new WebIFException(objErrorInfo);
            }

            // The proxy's authentication block is mandatory, even for the anonymous case, which
            // otherwise needs no values from it.
            objProxyAuth = objProxySetting.getAuthenticationInfo();
            if(objProxyAuth==null)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16608, "setProxyProperties(): Invalid (objProxyAuth) proxy authnetication info object.");
                throw new WebIFException(objErrorInfo);
            }

            sProxyAddress = objProxySetting.getAddress();
            nProxyPort = objProxySetting.getPortNo();
            enAuthType = objProxyAuth.getAuthenticationFormula();
            sProxyUID = objProxyAuth.getUserID();
            sProxyPasswd = objProxyAuth.getPassword();
            sProxyDomain = objProxyAuth.getDomain();

            if((sProxyAddress==null) || (sProxyAddress.isEmpty()))
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16609, "setProxyProperties(): Invalid (sProxyAddress) proxy IP address info.");
                throw new WebIFException(objErrorInfo);
            }

            if((nProxyPort<=0) && (nProxyPort>65535))
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16610, "setProxyProperties(): Invalid (nProxyPort) proxy port.");
                throw new WebIFException(objErrorInfo);
            }

            if(enAuthType==null){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16611, "setProxyProperties(): Invalid (enAuthType) proxy authnetication type.");
                throw new WebIFException(objErrorInfo);
            }

            // Host and port are set before the switch, so every case only has to add the user name
            // and password.
            objProxyProperties = new HttpTransportProperties.ProxyProperties();
            objProxyProperties.setProxyName(sProxyAddress);
            objProxyProperties.setProxyPort(nProxyPort);

            switch($SWITCH_TABLE$kmbt$DCA$File$AppSetting$EnAuthentication()[enAuthType.ordinal()]){
                case 1:
                    // With no proxy credentials configured, a fixed "anonymous" value is sent as
                    // both user name and password rather than leaving them unset.
                    String defaultAnonymousCredential = "anonymous";
                    objProxyProperties.setUserName(defaultAnonymousCredential);
                    objProxyProperties.setPassWord(defaultAnonymousCredential);
                    break;
                case 2:
                    if((sProxyUID==null) || (sProxyUID.isEmpty())){
                         objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16612, "setProxyProperties(): Invalid (sProxyUID) proxy user ID.");
                         throw new WebIFException(objErrorInfo);
                    }

                    if(sProxyPasswd==null) //sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 17057, "setProxyProperties(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }

                    objProxyProperties.setUserName(sProxyUID);
                    objProxyProperties.setPassWord(sProxyPasswd);
                    break;
                case 3:
                    if((sProxyUID==null) || (sProxyUID.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19022, "setProxyProperties(): Invalid (sProxyUID) proxy user ID.");
                        throw new WebIFException(objErrorInfo);
                    }
                    if(sProxyPasswd==null)//sPassword is not validate, just confirm the existence of sPassword
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19023, "setProxyProperties(): Invalid (sPassword) password in setting file");
                        throw new WebIFException(objErrorInfo);
                    }

                    if((sProxyDomain==null) || (sProxyDomain.isEmpty())){
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 16613, "setProxyProperties(): Invalid (sProxyDomain) proxy domain name.");
                        throw new WebIFException(objErrorInfo);
                    }

                    // The user name is built as domain, a backslash, then user ID. For example,
                    // domain "CORP" and user "svc" give "CORP\svc", with the password passed on as
                    // given.
                    objProxyProperties.setUserName(sProxyDomain + "\\" + sProxyUID);
                    objProxyProperties.setPassWord(sProxyPasswd);
                    break;
                case 4:
                        // Same checks and values as case 2, reported with their own codes 19578
                        // and 19579.
                        if ((sProxyUID==null) || (sProxyUID.isEmpty())) {
                            objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19578, "setProxyProperties(): Invalid (sProxyUID) proxy user ID.");
                            throw new WebIFException(objErrorInfo);
                        }
                        if (sProxyPasswd==null)//sPassword is not validate, just confirm the existence of sPassword
                        {
                            objErrorInfo = new CSRCErrorInfo(EnErrorType.SettingFileErr, 19579, "setProxyProperties(): Invalid (sPassword) password in setting file");
                            throw new WebIFException(objErrorInfo);
                        }
                        objProxyProperties.setUserName(sProxyUID);
                        objProxyProperties.setPassWord(sProxyPasswd);
                    break;

                default:
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16614, "setProxyProperties(): Invalid proxy authentication type.");
                    throw new WebIFException(objErrorInfo);
            }

            // Stored only after every check has passed, so a rejected setting leaves any earlier
            // proxy option on the stub untouched.
            objStub._getServiceClient().getOptions().setProperty("PROXY", objProxyProperties);
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16615, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Classifies a caught exception into an error type while keeping the caller's error code. The
     * caller decides what to do from the type; retryCSRCLogin only retries CSRCConnectErr. The
     * method never throws: even a failure during classification is returned as CSRCCommFailErr
     * with code 16619.
     */
    private CSRCErrorInfo getCSRCErrInfo(Exception ex, int nErrorCode)
    {
        AxisFault objAxisFault = null;
        String errorMessage  =null;
        try
        {
            // Map the exception to an error type by its cause class or its fault message
            if(ex instanceof AxisFault){
                objAxisFault = (AxisFault) ex;
                // A fault with an underlying cause, such as a transport exception, is treated as a
                // communication failure without looking at its message.
                if(objAxisFault.getCause()!= null)
                {
                    DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Axis Fault Cause Class = " + objAxisFault.getCause().getClass(), nErrorCode );
                    return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
                }
                else
                {
                    // Only faults that carry a fault code have their message searched for the
                    // service's exception names; a fault with neither a cause nor a code falls
                    // through to CSRCCommFailErr.
                    if (objAxisFault.getFaultCode() != null){
                        errorMessage = objAxisFault.getMessage();
                        DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Axis Fault Message = " + errorMessage, nErrorCode );
                        // This is the only branch that yields CSRCConnectErr, and so the only one
                        // that lets retryCSRCLogin try again.
                        if(errorMessage.contains("CSRC_ConnectionException")){

                            return new CSRCErrorInfo(EnErrorType.CSRCConnectErr, nErrorCode, ex);
                        }
                        else if(errorMessage.contains("CSRC_SecurityException") ||
                                 errorMessage.contains("CSRC_DatabaseException") ||
                                 errorMessage.contains("CSRC_ComServerException") ||
                                 errorMessage.contains("CSRC_UploadException") ||
                                 errorMessage.contains("CSRC_ParameterException"))
                        {
                            return new CSRCErrorInfo(EnErrorType.CSRCErr, nErrorCode, ex);
                        }
                        else if(errorMessage.contains("Value cannot be null"))
                        {
                               return  new CSRCErrorInfo(EnErrorType.DCAErr, nErrorCode, ex);
                        }

                    }
                    return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
                   
                }
            }
            else if(ex instanceof IllegalStateException){
                    DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): IllegalStateException has occurred.", nErrorCode );
                    // If the exception has no message, getMessage() returns null and toLowerCase
                    // throws; the outer catch then returns CSRCCommFailErr with code 16619 instead
                    // of the caller's code.
                    if(ex.getMessage().toLowerCase().contains("connection pool shut down"))
                    {
                         // Called only when the message mentions a shut-down connection pool; the
                         // error is still returned as a communication failure.
                         reCreateStub();
                    }
                    return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
            }
            else
            {
                DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Other Unkonown Error occured.", nErrorCode );
                return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, nErrorCode, ex);
            }
          
        }
        catch(Exception exp)
        {
            DCALogManager.Error("WebIFWrapper\tgetCSRCErrInfo(): Exception Occured." + exp.getMessage(), nErrorCode );
            return new CSRCErrorInfo(EnErrorType.CSRCCommFailErr, 16619, exp);
        }
    }

    /**
     * Copies the strings from a SOAP string array into a new ArrayList, keeping their order. A
     * null wrapper or a null inner array both give an empty list rather than null. Null entries
     * inside the array are copied as they are.
     */
    private List<String> getStrList(ServiceStub.ArrayOfString objInput) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        List<String> lstOutput = null;
        String[] arsData = null;

        try
        {
            if(objInput==null) return new ArrayList<String>();
            else
            {
                    arsData = objInput.getString();
                    if(arsData==null) return new ArrayList<String>();
                    else
                    {
                        lstOutput = new ArrayList<String>();
                        for(int nLoop=0; nLoop < arsData.length; nLoop++)
                        {
                            lstOutput.add(arsData[nLoop]);
                        }

                        return lstOutput;
                    }
            }
        }
        catch(UnsupportedOperationException exp)
        {
            // Each runtime exception type gets its own code, 17060 to 17064, all with error type
            // CSRCErr.
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17060, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch(ClassCastException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17061, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch (NullPointerException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17062, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch (IllegalArgumentException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17063, exp);
            throw new WebIFException(objErrorInfo);
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17064, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Builds a search condition matching any of the given job IDs, one OR-joined equality search
     * on field index 1 per ID. A null or empty list is rejected with 16621. Null or empty IDs
     * inside the list are skipped, so ["A", "", "B"] gives two searches. A list holding only empty
     * IDs passes the size check and returns a condition with no searches.
     */
    private ServiceStub.CConditions getDeleteJobCondition(List<String> lstJobID) throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.CConditions objCondition = null;
        ServiceStub.ArrayOfCSearch arSearch = null;
        ServiceStub.CSearch objSearch = null;

        try
        {
            if((lstJobID!=null) && (lstJobID.size()>0))
            {
                   objCondition = new ServiceStub.CConditions();
                   arSearch = new ServiceStub.ArrayOfCSearch();
                   // A single Calendar, the time at the moment of the call, is shared by every
                   // search. The date sign is NOTSELECTED, yet a date value is still filled in.
                   Calendar objTempCal = Calendar.getInstance();

                   // One OR-joined string search on field 1 per job ID
                   for(String sJobID:lstJobID) 
                   {
                       if((sJobID!=null)&&(!sJobID.isEmpty())){
                       objSearch = new ServiceStub.CSearch();
                       objSearch.setConnector( ServiceStub.EConnector.OR );
                       objSearch.setFieldIndex(1);
                       objSearch.setStringSign( ServiceStub.EStringSign.Equal );
                       objSearch.setStringValue(sJobID);
                       objSearch.setNumberSign( ServiceStub.ENumberSign.NOTSELECTED);
                       objSearch.setDateSign(ServiceStub.EDateSign.NOTSELECTED );
                       objSearch.setDateValue(objTempCal);

                       arSearch.addCSearch(objSearch);
                       }
                   }

                   objCondition.setSearch(arSearch);
                   return objCondition;
            }
            else
            {
                    objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16621, "getDeleteJobCondition(): Invalid (lstJobID) list of job id.");
                    throw new WebIFException(objErrorInfo);
            }
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16622, exp);
            throw new WebIFException(objErrorInfo);
        }


    }

    /**
     * Resolves a relative URL against a base using java.net.URL resolution. A base ending in
     * "/app/" joined with "svc" gives ".../app/svc". Without the trailing slash, the last segment
     * of the base is replaced instead. An absolute relative part replaces the base entirely. Null
     * or empty arguments are rejected before any parsing.
     */
    private String combineURL(String sBasePart, String sRelPart) throws WebIFException{
        CSRCErrorInfo objErrorInfo = null;
        URL objMerged = null;

        try
        {
            if(sBasePart==null || sBasePart.isEmpty()){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 16668, "combineURL(): Invalid (sBasePart) base URL argument." );
                throw new WebIFException(objErrorInfo);
            }

            if(sRelPart== null || sRelPart.isEmpty()){
                objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 16669, "combineURL(): Invalid (sRelPart) relative URL argument." );
                throw new WebIFException(objErrorInfo);
            }
            // Either the base or the combined URL can throw MalformedURLException, which is
            // reported as 16670.
            objMerged = new URL( new URL(sBasePart), sRelPart);
            return objMerged.toString();
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(MalformedURLException exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16670, exp);
            throw new WebIFException(objErrorInfo);
        }
         catch(Exception exp)
        {
            objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16671, exp);
            throw new WebIFException(objErrorInfo);
        }
    }

    /**
     * Logs in on m_objStub, making up to m_nLoginRetryCnt attempts. Each attempt first checks the
     * connection and then sends the login request. It returns once the result is OK. A non-OK
     * result or a null response is thrown at once without retrying. Other exceptions are
     * classified by getCSRCErrInfo, and only CSRCConnectErr leads to another attempt.
     */
    private void retryCSRCLogin() throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmLoginUser objReq = null;
        ServiceStub.KmLoginUserResponse objResp = null;
        ServiceStub.CLoginInfo objLoginInfo = null;

        try
        {
            if(m_objStub==null)
            {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 17077, "retryCSRCLogin(): Member not yet initialized (m_objStub)." );
                throw new WebIFException(objErrorInfo);
            }

            objReq = new ServiceStub.KmLoginUser();
            // The login request is built once and reused unchanged by every attempt.
            objLoginInfo = getCSRCLoginInfo();
            objReq.setLoginDat(objLoginInfo);
            for(int nLoop = 0; nLoop < m_nLoginRetryCnt; nLoop++)
            {
                try
                {
                    // Test the connection first
                    if (m_isKerberosProxyAuth)
                    {
                        // The connection check runs before the login in every attempt, so an
                        // unreachable server fails at this step and is classified before any
                        // credentials are sent.
                        callSoapApi(new ServiceStub.CheckConnection(), ServiceStub.CheckConnection.MY_QNAME, ServiceStub.CheckConnectionResponse.class);
                    }
                    else
                        {
                            m_objStub.checkConnection(new ServiceStub.CheckConnection());
                        
                    }
                    // Then log in
                    if(m_isKerberosProxyAuth)
                    {
                        objResp = callSoapApi(objReq, ServiceStub.KmLoginUser.MY_QNAME, ServiceStub.KmLoginUserResponse.class);
                    }
                    else
                    {
                        objResp = m_objStub.kmLoginUser(objReq);
                    }

                    if(objResp==null)
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 17078, "retryCSRCLogin(): Response object is null." );
                        throw new WebIFException(objErrorInfo);
                    }

                    // Any result other than OK is a definite rejection from the server, so it is
                    // thrown as 12600 and not retried.
                    if(objResp.getRes()== ServiceStub.ELoginResult.OK)
                    {
                        return;
                    }
                    else
                    {
                        objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr,12600, "retryCSRCLogin(): Login failed with the given user name and password, Result is: " + objResp.getRes() );
                        throw new WebIFException(objErrorInfo);
                    }
                }
                catch(WebIFException objWebIFExp)
                {
                    // WebIFExceptions raised inside the attempt, such as 17078 or 12600, bypass
                    // classification and leave the loop immediately.
                    throw objWebIFExp;
                }
                catch(RemoteException exp)
                {
                    // RemoteException and other exceptions are classified with different caller
                    // codes, 12601 and 12602, but go through the same retry decision.
                    objErrorInfo = getCSRCErrInfo(exp, 12601);
                }
                catch(Exception exp)
                {
                    objErrorInfo = getCSRCErrInfo(exp, 12602);
                }

                // Only connection errors are retried
                if(objErrorInfo.getErrorType()!= EnErrorType.CSRCConnectErr)
                {
                    throw new WebIFException(objErrorInfo);
                }
            }

            // Reached only after every attempt failed with a connection error; the error info from
            // the last attempt is thrown.
            throw new WebIFException(objErrorInfo);
        }
        catch(WebIFException objWebIFExp)
        {
            throw objWebIFExp;
        }
        catch(Exception exp)
        {
            objErrorInfo = getCSRCErrInfo(exp, 12603);
            throw new WebIFException(objErrorInfo);
        }
    }
}
