/*
 * Implements the CSRC web-service calls for one DCA: fetching the customer record, registering
 * start-up setup data, downloading general data, sending email, logging out and checking login.
 * Every method first requires m_objStub to be set, then builds a ServiceStub request. It sends
 * that request through callSoapApi, with the request's MY_QNAME and response class, when
 * m_isKerberosProxyAuth is true, and through the matching stub method otherwise. Except for logout
 * and csrcCommCheck, a first failure that getCSRCErrInfo classifies as CSRCConnectErr triggers
 * retryCSRCLogin and one more attempt. Every failure leaves as a WebIFException whose
 * CSRCErrorInfo code identifies the method and the stage that failed.
 */
package kmbt.DCA.CSRCWebIF;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import kmbt.DCA.Common.DCAInitialSetupInfo;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Task.CSRCCommCheck.EnCommChkType;

/**
 * The methods below only read the three fields, so the fields must be set before any call. Until
 * m_objStub is set, every method fails at once with its own DCAErr code.
 */
public class WebIFHttp implements WebIFProtocol
{
	/**DCA Identifier.*/
	private String m_sDCAID = null;
	/**Stub object to communicate with CSRC.*/
	private ServiceStub m_objStub = null;

	/** Flag indicating if Kerberos proxy authentication is used.*/
	private boolean m_isKerberosProxyAuth = false;

	/**
	* <p><b>Functional Description:</b></p>
	* <ul>
	*	<li>Gets the customer information from CSRC side.</li>
	* </ul>
	* @return Customer object.
	* @throws WebIFException
	*/
	@Override
	public Customer getCustomerInfo() throws WebIFException
	{
		// Every local starts null. On the three early-return paths below objCustomer stays null,
		// and callers get that as "no customer" rather than as an exception.
		CSRCErrorInfo objErrorInfo = null;
		ServiceStub.KmGetDCAInfoListEX283 objReq = null;
		ServiceStub.KmGetDCAInfoListEX283Response objResp = null;
		ServiceStub.CConditions objCondition = null;
		ServiceStub.ArrayOfCSearch arSearch = null;
		ServiceStub.CSearch objSearch = null;
		Calendar objTempCal = null;
		Customer objCustomer = null;

		ServiceStub.CDCAInfoEX283 objDCAInfo = null;
		String sCenterID = "";

		try
		{
			//Validate stub object.
			if (this.m_objStub == null)
			{
				// Each validation failure has its own DCAErr code: 0x40CE for the stub, 0x40CF for
				// the DCA ID and 0x40D0 for the center ID. The WebIFException catch at the end
				// rethrows these unchanged, so the codes reach the caller intact.
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40CE,
					"getCustomerInfo(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			//Validate DCA ID.
			if ((this.m_sDCAID == null) || (this.m_sDCAID.isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40CF,
					"getCustomerInfo(): Member Invalid (sDCAID) DCA-ID argument.");
				throw new WebIFException(objErrorInfo);
			}
			//Validate Center ID.
			sCenterID = WebIFWrapper.getCenterID();
			// The center ID is read from WebIFWrapper on every call rather than kept in a field.
			// It must be non-empty, like m_sDCAID, because the two become the search values.
			if ((sCenterID == null) || (sCenterID.isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40D0,
					"getCustomerInfo(): Member Invalid (sCenterID) CENTER-ID argument.");
				throw new WebIFException(objErrorInfo);
			}

			//Create request object.
			objReq = new ServiceStub.KmGetDCAInfoListEX283();
			objCondition = new ServiceStub.CConditions();
			arSearch = new ServiceStub.ArrayOfCSearch();
			objSearch = new ServiceStub.CSearch();
			// This one Calendar is used as the date value of both search conditions. Their
			// DateSign is NOTSELECTED in both cases.
			objTempCal = Calendar.getInstance();
			objCustomer = new Customer();

			//Set CSearch object for DCAID.
			objSearch.setConnector(ServiceStub.EConnector.AND);
			// Field index 1 is compared with Equal against the DCA ID, and index 2 further down
			// against the center ID. Both conditions use the AND connector, so one query carries
			// both values.
			objSearch.setFieldIndex(1);
			objSearch.setStringSign(ServiceStub.EStringSign.Equal);
			objSearch.setStringValue(this.m_sDCAID);
			objSearch.setNumberSign(ServiceStub.ENumberSign.NOTSELECTED);
			objSearch.setDateSign(ServiceStub.EDateSign.NOTSELECTED);
			objSearch.setDateValue(objTempCal);
			arSearch.addCSearch(objSearch);
			//Set CSearch object for Center ID.
			objSearch = new ServiceStub.CSearch();
			objSearch.setConnector(ServiceStub.EConnector.AND);
			objSearch.setFieldIndex(2);
			objSearch.setStringSign(ServiceStub.EStringSign.Equal);
			objSearch.setStringValue(sCenterID);
			objSearch.setNumberSign(ServiceStub.ENumberSign.NOTSELECTED);
			objSearch.setDateSign(ServiceStub.EDateSign.NOTSELECTED);
			objSearch.setDateValue(objTempCal);
			arSearch.addCSearch(objSearch);
			// Both conditions go into one ArrayOfCSearch inside a single CConditions, which is the
			// only filter set on the request.
			objCondition.setSearch(arSearch);

			objReq.setConditions(objCondition);

			//Call the web service API.
			try
			{
				// The transport is chosen on each call from m_isKerberosProxyAuth. The retry
				// branch repeats the same test, so both attempts go the same way.
				if(m_isKerberosProxyAuth)
				{
					objResp = callSoapApi(objReq,
					    ServiceStub.KmGetDCAInfoListEX283.MY_QNAME,
					    ServiceStub.KmGetDCAInfoListEX283Response.class);
				}
				else
				{
					objResp = this.m_objStub.kmGetDCAInfoListEX283(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x309B);
				// Only a connection error gets a second attempt: retryCSRCLogin runs, then the
				// same objReq is sent again. If that second call throws, nothing here catches it,
				// so it reaches the outer catches and becomes 0x309C for a RemoteException or
				// 0x40F1 otherwise. No third attempt is made.
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						objResp = callSoapApi(objReq,
						    ServiceStub.KmGetDCAInfoListEX283.MY_QNAME,
						    ServiceStub.KmGetDCAInfoListEX283Response.class);
					}
					else
					{
						objResp = this.m_objStub.kmGetDCAInfoListEX283(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}

			// Any exception while reading the response becomes CSRCErr 0x32D6. That includes a
			// NullPointerException when objResp or a nested list is null, and a ClassCastException
			// from the cast below.
			try
			{
				// An absent or empty CDCAInfo array is not treated as an error: the method logs at
				// Debug level and returns null.
				if ((objResp.getObjDCAInfoList().getData().getCDCAInfo() == null)
					|| (objResp.getObjDCAInfoList().getData().getCDCAInfo().length <= 0))
				{
					//There is no error code so Information is logged as Debug level.
					DCALogManager.Debug("WebIFWrapper\tgetCustomerInfo():"
						+ " Customer info received null or empty from CSRC side.");
					objCustomer = null;
					return objCustomer;
				}

				// Only the first entry is used and any further matches are ignored. The entry must
				// be a CDCAInfoEX283, or the cast fails into code 0x32D6.
				objDCAInfo = (ServiceStub.CDCAInfoEX283)objResp.getObjDCAInfoList().getData()
					.getCDCAInfo()[0];
				// A record that lacks a customer ID or name is handled like no record at all. The
				// method returns null and never a Customer with only some fields set.
				if ((objDCAInfo.getCustomer().getID() == null) || (objDCAInfo.getCustomer().getID().isEmpty()))
				{
					//There is no error code so Information is logged as Debug level.
					DCALogManager.Debug("WebIFWrapper\tgetCustomerInfo():"
						+ " Customer id received null or empty from CSRC side.");
					objCustomer = null;
					return objCustomer;
				}
				if ((objDCAInfo.getCustomer().getName() == null) || (objDCAInfo.getCustomer().getName().isEmpty()))
				{
					//There is no error code so Information is logged as Debug level.
					DCALogManager.Debug("WebIFWrapper\tgetCustomerInfo():"
						+ " Customer name received null or empty from CSRC side.");
					objCustomer = null;
					return objCustomer;
				}

				// Only the ID and the name are copied into the new Customer. No other DCA data
				// from the response is kept.
				objCustomer.setID(objDCAInfo.getCustomer().getID());
				objCustomer.setName(objDCAInfo.getCustomer().getName());
			}
			catch (Exception ex)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 0x32D6, ex);
				throw new WebIFException(objErrorInfo);
			}
			return objCustomer;
		}
		catch (WebIFException ex)
		{
			// WebIFExceptions built earlier, including the validation errors and 0x32D6, pass
			// through without being wrapped again, so their codes survive.
			throw ex;
		}
		catch (RemoteException ex)
		{
			// This catch handles a RemoteException from calls outside the first attempt's own
			// catch, such as the retried call or the center-ID lookup.
			objErrorInfo = this.getCSRCErrInfo(ex, 0x309C);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40F1);
			throw new WebIFException(objErrorInfo);
		}
	}

    /**
     * <p><b>Functional Description:</b></p>
     * <ul>
     *   <li>Sends the DCA initial start-up setup information to CSRC.</li>
     * </ul>
     * @param objInitSetupInfo Initial DCA setup information.
     * @throws WebIFException
     */
    @Override
    public void setDCAInitialStartupInfo(DCAInitialSetupInfo objInitSetupInfo)
            throws WebIFException
    {
        // Validation runs in this order: stub, DCA ID, setup object, DCA version, plugin version,
        // Java version, OS architecture. The first check that fails throws its own DCAErr code,
        // and nothing is sent.
        CSRCErrorInfo objErrorInfo = null;
        ServiceStub.KmSetDCAInfo objReq = null;

        String sCenterID = null;
        ServiceStub.ArrayOfCDCAInfo objArrayOfDCAInfo = null;
        ServiceStub.CDCAInfo[] objAryDCAInfo = null;
        ServiceStub.CDCAInfoEX2200 dcaInfo = null;

        try{
            // Validate stub object.
            if (this.m_objStub == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B54,
                        "setDCAInitialStartupInfo(): Member not yet initialized (m_objStub).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate DCAID.
            if ((this.m_sDCAID == null) || (this.m_sDCAID.isEmpty() == true)) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B55,
                        "setDCAInitialStartupInfo(): Member not yet initialized (m_sDCAID).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate initial startup object.
            if (objInitSetupInfo == null) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4066,
                        "setDCAInitialStartupInfo(): Member not yet initialized (objInitSetupInfo).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate DCAVersion data.
            if ((objInitSetupInfo.getDCAVersion() == null)
                    || (objInitSetupInfo.getDCAVersion().isEmpty() == true)) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B56,
                        "setDCAInitialStartupInfo(): Invalid input parameter (DCAVersion).");
                throw new WebIFException(objErrorInfo);
            }
            // Validate PluginVersion data.
            if ((objInitSetupInfo.getPluginVersion() == null)
                    || (objInitSetupInfo.getPluginVersion().isEmpty() == true)) {
                objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4B57,
                        "setDCAInitialStartupInfo(): Invalid input parameter (PluginVersion).");
                throw new WebIFException(objErrorInfo);
            }
			// Validate JavaVersion data.
			if ((objInitSetupInfo.getJavaVersion() == null) || (objInitSetupInfo.getJavaVersion().isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4067,
					"setDCAInitialStartupInfo(): Invalid input parameter (JavaVersion).");
				throw new WebIFException(objErrorInfo);
			}
			// Validate OSArchitecture data.
			if ((objInitSetupInfo.getOSArchitecture() == null)
				|| (objInitSetupInfo.getOSArchitecture().isEmpty() == true))
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x4068,
					"setDCAInitialStartupInfo(): Invalid input parameter (OSArchitecture).");
				throw new WebIFException(objErrorInfo);
			}
            //Validate IP Address.
            if((objInitSetupInfo.getIPAddress() == null)
               || (objInitSetupInfo.getIPAddress().isEmpty()))
            {
                // A missing IP address or host name only produces a warning. The request is still
                // sent, with the null or empty value copied into the record.
                DCALogManager.Warn("setDCAInitialStartupInfo(): "
                                 + "Input parameter is null or empty (IP Address)");
            }
            //Validate host name.
            if((objInitSetupInfo.getHostname() == null)
               || (objInitSetupInfo.getHostname().isEmpty()))
            {
                DCALogManager.Warn("setDCAInitialStartupInfo(): "
                                 + "Input parameter is null or empty (Host name)");
            }

            //Create the request object.
            objReq = new ServiceStub.KmSetDCAInfo();
            objArrayOfDCAInfo = new ServiceStub.ArrayOfCDCAInfo();
            // The array is declared as CDCAInfo[] but created as CDCAInfoEX2200[1], so the single
            // extended record fits in it. Each call registers exactly one DCA.
            objAryDCAInfo = new ServiceStub.CDCAInfoEX2200[1];

            dcaInfo = new ServiceStub.CDCAInfoEX2200();

            ServiceStub.CCenterID objCenter = new ServiceStub.CCenterID();
            objCenter.setEntityType(ServiceStub.EEntity.Center);
            objCenter.setID(sCenterID);
            dcaInfo.setCenter(objCenter);
            // The register, update and last-access dates are each set from a separate
            // Calendar.getInstance() call.
            dcaInfo.setRegisterDate(Calendar.getInstance());
            dcaInfo.setUpdateDate(Calendar.getInstance());
            dcaInfo.setLastAccessTime(Calendar.getInstance());
            dcaInfo.setID(this.m_sDCAID);
            dcaInfo.setDCAVersion(objInitSetupInfo.getDCAVersion());
            dcaInfo.setPluginVersion(objInitSetupInfo.getPluginVersion());
            // Both the collaboration-tool status and the DCA status are always sent as Active,
            // whatever the setup info holds.
            dcaInfo.setCollaboToolStatus(ServiceStub.EDCAStatus.Active);
            dcaInfo.setStatus(ServiceStub.EDCAStatus.Active);
            dcaInfo.setDCACommType(objInitSetupInfo.getDCACommType());
            dcaInfo.setJavaRuntimeEnv(objInitSetupInfo.getJavaVersion());
            dcaInfo.setOSInfo(objInitSetupInfo.getOSArchitecture());
            dcaInfo.setOperationMode(objInitSetupInfo.getOpeMode());

            // Get time zone offset in minutes
            Calendar calendar = new GregorianCalendar();
            // getRawOffset gives the zone's standard offset in milliseconds, leaving out daylight
            // saving, so the value does not change with the season. For UTC+9 it is 32,400,000 ms,
            // which toMinutes turns into 540. A zone west of UTC gives a negative count, for
            // example -300 for UTC-5.
            Integer nMillis = calendar.getTimeZone().getRawOffset();
            long lMins = TimeUnit.MILLISECONDS.toMinutes((long)nMillis.intValue());
            // Narrowing to int loses nothing, because an offset in minutes is far inside int
            // range.
            Integer nMins = (int)lMins;

            dcaInfo.setTimeZone(nMins);
            DCALogManager.Info("Time Zone : " + nMins);

            dcaInfo.setCheckInterval(-1);
            dcaInfo.setOverridePossible(-1);
            dcaInfo.setEdition(objInitSetupInfo.getDCAEdition());
            dcaInfo.setIPAddress(objInitSetupInfo.getIPAddress());
            dcaInfo.setHostname(objInitSetupInfo.getHostname());

			// The record is wrapped in turn by the array, ArrayOfCDCAInfo and the request. The
			// kmSetDCAInfo response is discarded, so success only means that no exception was
			// thrown.
			objAryDCAInfo[0] = dcaInfo;
			objArrayOfDCAInfo.setCDCAInfo(objAryDCAInfo);
			objReq.setAryDCAInfo(objArrayOfDCAInfo);

			//Call the web service API.
			try
			{
				if(m_isKerberosProxyAuth)
				{
					callSoapApi(objReq, ServiceStub.KmSetDCAInfo.MY_QNAME,
				              ServiceStub.KmSetDCAInfoResponse.class);
				}
				else
				{
					this.m_objStub.kmSetDCAInfo(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x3097);
				// This is the same single re-login retry as in getCustomerInfo. If the retried
				// call fails, the outer catches map it to 0x3098 for a RemoteException or to
				// 0x4B58 otherwise.
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						callSoapApi(objReq, ServiceStub.KmSetDCAInfo.MY_QNAME,
				                ServiceStub.KmSetDCAInfoResponse.class);
					}
					else
					{
						this.m_objStub.kmSetDCAInfo(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}
			return;
		}//try ends.
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x3098);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x4B58);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* Download general data.
	* @param objReq a KmDownloadGeneral object.
	* @return ServiceStub.KmDownloadGeneralResponse object.
	* @throws WebIFException
	*/
	@Override
	public ServiceStub.KmDownloadGeneralResponse downloadGeneral(ServiceStub.KmDownloadGeneral objReq)
		throws WebIFException
	{
		// The caller builds the request. This method checks the stub and the request, sends the
		// request, and returns the response without reading it, so checking its content is up to
		// the caller.
		CSRCErrorInfo objErrorInfo = null;
		ServiceStub.KmDownloadGeneralResponse objResp = null;

		try
		{
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40AD,
					"downloadGeneral(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			// A null request is rejected with 0x40AC before any network call is made.
			if (objReq == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40AC,
					"downloadGeneral(): Invalid request object.");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = callSoapApi(objReq,
					    ServiceStub.KmDownloadGeneral.MY_QNAME,
					    ServiceStub.KmDownloadGeneralResponse.class);
				}
				else
				{
					//Call the web service API.
					objResp = this.m_objStub.kmDownloadGeneral(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x3086);
				// objResp is reset before the retry. If the retried call throws, the method exits
				// through the outer catches, so this path never returns a value from the failed
				// attempt.
				objResp = null;
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						objResp = callSoapApi(objReq,
						    ServiceStub.KmDownloadGeneral.MY_QNAME,
						    ServiceStub.KmDownloadGeneralResponse.class);
					}
					else
					{
						objResp = this.m_objStub.kmDownloadGeneral(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}
			return objResp;
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x3087);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40B8);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* Send an Email.
	* @param objEmailData A CEmailData object.
	* @throws WebIFException
	*/
	@Override
	public void sendEmail(ServiceStub.CEmailData objEmailData) throws WebIFException
	{
		// The caller's CEmailData goes unchanged into a KmSysReqSendEmail. The service response is
		// not kept, so only an exception signals failure.
		CSRCErrorInfo objErrorInfo = null;
		ServiceStub.KmSysReqSendEmail objReq = null;

		try
		{
			//Validate stub object.
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40BB,
					"sendEmail(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			//Validate email data argument.
			if (objEmailData == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40BC,
					"sendEmail(): Invalid (objEmailData) email data argument");
				throw new WebIFException(objErrorInfo);
			}

			//Create the request object.
			objReq = new ServiceStub.KmSysReqSendEmail();
			//Assign the emaildata to request object.
			objReq.setMailData(objEmailData);

			//Call the web service API.
			try
			{
				if(m_isKerberosProxyAuth)
				{
					callSoapApi(objReq, ServiceStub.KmSysReqSendEmail.MY_QNAME,
				            ServiceStub.KmSysReqSendEmailResponse.class);
				}
				else
				{
					this.m_objStub.kmSysReqSendEmail(objReq);
				}
			}
			catch (Exception ex)
			{
				//If CSRC returns any error, check if it is a connection error.
				objErrorInfo = this.getCSRCErrInfo(ex, 0x3088);
				// A failure after re-login is not caught here. It reaches the outer catches and
				// ends as 0x3089 for a RemoteException or 0x40BF otherwise.
				if (objErrorInfo.getErrorType() == EnErrorType.CSRCConnectErr)
				{
					//Connection error, so login again.
					retryCSRCLogin();
					//Re-call the API again.
					if(m_isKerberosProxyAuth)
					{
						callSoapApi(objReq, ServiceStub.KmSysReqSendEmail.MY_QNAME,
				                ServiceStub.KmSysReqSendEmailResponse.class);
					}
					else
					{
						this.m_objStub.kmSysReqSendEmail(objReq);
					}
				}
				else
				{
					//Throw all other errors to upper layer.
					throw new WebIFException(objErrorInfo);
				}
			}
			return;
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x3089);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40BF);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* <p><b>Functional Description:</b></p>
	* <ul>
	* <li>Logout from CSRC.</li>
	* </ul>
	* @throws WebIFException
	*/
	@Override
	public void logout() throws WebIFException
	{
		// Unlike most calls here, logout makes no connection-error retry. Any failure goes
		// straight to the outer catches, giving 0x308A for a RemoteException and 0x40C2 otherwise.
		CSRCErrorInfo objErrorInfo = null;

		ServiceStub.KmLogoutUser objReq = null;

		try
		{
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40C0,
					"logout(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}

			// No fields are set on this request before it is sent.
			objReq = new ServiceStub.KmLogoutUser();

			//Call the web service API.
			if(m_isKerberosProxyAuth)
			{
				callSoapApi(objReq, ServiceStub.KmLogoutUser.MY_QNAME,
				            ServiceStub.KmLogoutUserResponse.class);
			}
			else
			{
				this.m_objStub.kmLogoutUser(objReq);
			}
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x308A);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40C2);
			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	* <p><b>Functional Description:</b></p>
	* <ul>
	*	<li>Checks the connection between CSRC and DCA side.</li>
	*	<li>Records a log in case of any error returned from CSRC side.</li>
	* </ul>
	* @param enComChkType EnCommChkType object.
	* @return true if login to CSRC succeeds, otherwise false.
	* @throws WebIFException
	*/
	@Override
	public boolean csrcCommCheck(EnCommChkType enComChkType) throws WebIFException
	{
		// The check is a full login request whose outcome comes back as a boolean. A login the
		// service refuses gives false, while a transport failure throws.
		CSRCErrorInfo objErrorInfo = null;

		ServiceStub.KmLoginUser objReq = null;
		ServiceStub.KmLoginUserResponse objResp = null;

		ServiceStub.CLoginInfo objLoginInfo = null;

		try
		{
			if (this.m_objStub == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 0x40C3,
					"csrcCommCheck(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}

			objReq = new ServiceStub.KmLoginUser();
			// The login data is fetched from getCSRCLoginInfo on every call and attached to the
			// request before it is sent.
			objLoginInfo = this.getCSRCLoginInfo();

			objReq.setLoginDat(objLoginInfo);
			// No re-login retry is made here. A connection failure surfaces at once as
			// WebIFException 0x308B for a RemoteException or 0x40CB otherwise.
			if(m_isKerberosProxyAuth)
			{
				objResp = callSoapApi(objReq, ServiceStub.KmLoginUser.MY_QNAME,
			                    ServiceStub.KmLoginUserResponse.class);
			}
			else
			{
				//Call the web service API.
				objResp = this.m_objStub.kmLoginUser(objReq);
			}

			// A null response gives false rather than an exception.
			if (objResp == null)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr, 0x32CB,
					"csrcCommCheck(): Response object is null.");
				return false;
			}

			// Only ELoginResult.OK counts as success. Any other result is logged at Error level
			// with code 0x40C9 and the result's name, and then the method returns false.
			if (objResp.getRes() == ServiceStub.ELoginResult.OK)
			{
				return true;
			}
			else
			{
				DCALogManager.Error("WebIFWrapper\tcsrcCommCheck(): Login to CSRC"
					+ " server failed : " + objResp.getRes().toString(), 0x40C9);
				return false;
			}
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x308B);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = this.getCSRCErrInfo(ex, 0x40CB);
			throw new WebIFException(objErrorInfo);
		}
	}
}
