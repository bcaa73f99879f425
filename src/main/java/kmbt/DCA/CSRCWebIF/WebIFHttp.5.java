/*
 * Implements WebIFProtocol by sending SOAP requests to the CSRC server. Each public method first
 * checks that m_objStub exists and that its argument is usable, then builds a ServiceStub request.
 * It sends the request through callSoapApi when m_isKerberosProxyAuth is set, and through
 * m_objStub otherwise. If the first send fails, getCSRCErrInfo classifies the failure: a
 * connection error leads to retryCSRCLogin and exactly one resend, and any other error becomes a
 * WebIFException. The DCA identity fields are shared state read when device-data and periodic-job
 * requests are built, and the two registered-device methods pass getDCADeviceData bytes to
 * DevInfoCSRCDataReader.
 */
package kmbt.DCA.CSRCWebIF;

import java.io.ByteArrayOutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kmbt.DCA.CSRCWebIF.ServiceStub.ArrayOfCDCACoreJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.ArrayOfCSearch;
import kmbt.DCA.CSRCWebIF.ServiceStub.ArrayOfString;
import kmbt.DCA.CSRCWebIF.ServiceStub.CConditions;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCACoreJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAID;
import kmbt.DCA.CSRCWebIF.ServiceStub.CSearch;
import kmbt.DCA.CSRCWebIF.ServiceStub.EConnector;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDCARecvDataType;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDateSign;
import kmbt.DCA.CSRCWebIF.ServiceStub.EDeviceField;
import kmbt.DCA.CSRCWebIF.ServiceStub.EEntity;
import kmbt.DCA.CSRCWebIF.ServiceStub.ENumberSign;
import kmbt.DCA.CSRCWebIF.ServiceStub.EStringSign;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneral;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneralResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1Response;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJob;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJobResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameList;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameListResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFiles;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFilesResponse;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFile;
import kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFileResponse;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;

/**
 * WebIF through CSRC HTTP related class
 *
 */
public class WebIFHttp implements WebIFProtocol {
    /**
     * Entity type set on every CDCAID that getDCADeviceData builds, whichever DCA identity is
     * chosen.
     */
    private final EEntity DEF_ENTITYTYPE = EEntity.DCA;
    
    // Member variables to save DCA information
    private String m_sDCAID = null;
    /**
     * With the ID above, the name and GUID identify this DCA in getDCADeviceData. The ID is also
     * the search value and the result filter in getDCAPeriodicJob, so all three must be set before
     * those calls.
     */
    private String m_sDCAName = null;
    private String m_sDCAGUID = null;
    
    // SOAP stub object used when not going through Kerberos proxy authentication
    private ServiceStub m_objStub = null;
    
    /**
     * When true, every request goes through callSoapApi instead of m_objStub. The flag is read
     * again after retryCSRCLogin, so the resend follows whatever value it holds then. m_objStub
     * must still be non-null in this mode, because every method checks it before anything else.
     */
    private boolean m_isKerberosProxyAuth = false;
    
    /**
     * Rejects a null or empty path, sends KmGetDCAPluginFileNameList and returns the response's
     * string array. A response with no list object, or a list whose inner array is null, is
     * reported as CSRCErr, so an empty array is returned only when the server sends one.
     */
    @Override
    /*
     * Get plugin file list from CSRC Server
     */
    public String[] getPluginFileList(String sTargetPath) throws WebIFException
	{
		CSRCErrorInfo objErrorInfo = null;
		
		KmGetDCAPluginFileNameList			objReq = null;
		KmGetDCAPluginFileNameListResponse  objResp = null;
		
		try
		{
			// The stub check runs in both authentication modes, so a setup that only uses
			// callSoapApi fails here until m_objStub is assigned.
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16623,"getPluginFileList(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == sTargetPath || sTargetPath.isEmpty())
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16624,"getPluginFileList(): Invalid target path argument.");
				throw new WebIFException(objErrorInfo);
			}
			
			objReq = new KmGetDCAPluginFileNameList();
			objReq.setStrTargetPath(sTargetPath);
			
			// Only the first send is caught below. A CSRCConnectErr leads to retryCSRCLogin and
			// one resend. That resend sits outside this try, so if it fails the outer handlers
			// wrap it (RemoteException with 12434, anything else with 16628) and there is no
			// second retry. Every other method in this class repeats this pattern with its own
			// codes.
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameList.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameListResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetDCAPluginFileNameList(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12433);
				// The response is cleared so nothing from the failed send can reach the code after
				// the retry.
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameList.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFileNameListResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCAPluginFileNameList(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			
			// A missing list is treated as a server error rather than an empty result, so callers
			// never receive null from this method.
			if(null == objResp.getArystrFileList() || null == objResp.getArystrFileList().getString())
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.CSRCErr,13006,"getPluginFileList(): Null value for array of file list in response.");
				throw new WebIFException(objErrorInfo);
			}
			
			return objResp.getArystrFileList().getString();
			
		}
		catch (WebIFException ex)
		{
			// WebIFException is rethrown unchanged so that validation and classified errors keep
			// their codes and are not rewrapped by the generic handlers below.
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12434);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16628);
			throw new WebIFException(objErrorInfo);
		}
	}
	
    /**
     * Sends the caller-built request unchanged and returns the raw response object without looking
     * at its contents, so interpreting the downloaded data is left to the caller. Only a null
     * request is rejected.
     */
    @Override
	public KmDownloadFileGeneralResponse downloadPluginFile(KmDownloadFileGeneral objReq) throws WebIFException
	{
		CSRCErrorInfo objErrorInfo = null;
		
		KmDownloadFileGeneralResponse objResp = null;
		
		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16629,"downloadPluginFile(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == objReq)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16633,"downloadPluginFile(): Invalid (objReq) request object.");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneral.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneralResponse.class);
				}
				else
				{
					objResp = m_objStub.kmDownloadFileGeneral(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12435);
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneral.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmDownloadFileGeneralResponse.class);
					}
					else
					{
						objResp = m_objStub.kmDownloadFileGeneral(objReq);
					}
				}
				else
				{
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
			objErrorInfo = getCSRCErrInfo(ex,12436);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16640);
			throw new WebIFException(objErrorInfo);
		}
	}
	
    /**
     * Fetches plugin file data for a caller-built request and returns it as one byte array, or
     * null when the response carries no data.
     */
    @Override
	public byte[] getDCAPluginFiles(KmGetDCAPluginFiles objReq) throws WebIFException
	{
		KmGetDCAPluginFilesResponse objResp = null;
		CSRCErrorInfo objErrorInfo = null;

		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19272,"getDCAPluginFiles(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == objReq)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19273,"getDCAPluginFiles(): Member not yet initialized (objReq).");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFiles.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFilesResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetDCAPluginFiles(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12437);
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFiles.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPluginFilesResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCAPluginFiles(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			// Means there are no plugin files data to download
			if(null == objResp.getByte_aryData())
			{
				// Null, not an empty array, signals that there is nothing to download, so callers
				// must test for null before using the result.
				return null;
			}
			
			ByteArrayOutputStream objByteStream = null;
			
			objByteStream = new ByteArrayOutputStream();
			
			// The whole payload is copied into an in-memory stream and returned as a single byte
			// array, so a large download is held entirely in memory.
			objResp.getByte_aryData().writeTo(objByteStream);

			return objByteStream.toByteArray();
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12438);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,19274);
			throw new WebIFException(objErrorInfo);
		}
	}
    
    /**
     * Returns the server's getBDownloadReqired flag as the boxed Boolean it receives, without
     * checking it further.
     */
    @Override
	public Boolean getUpdateFile(KmGetUpdateFile objReq) throws WebIFException
	{
		KmGetUpdateFileResponse objResp = null;
		CSRCErrorInfo objErrorInfo = null;

		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19456,"getUpdateFile(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == objReq)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,19457,"getUpdateFile(): Member not yet initialized (objReq).");
				throw new WebIFException(objErrorInfo);
			}
			
			try
			{
				if(m_isKerberosProxyAuth)
				{
					objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFile.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFileResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetUpdateFile(objReq);
				}
			}
			catch (Exception ex)
			{
				objErrorInfo = getCSRCErrInfo(ex, 12441);
				objResp = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFile.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetUpdateFileResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetUpdateFile(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			
			return objResp.getBDownloadReqired();
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12442);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,19458);
			throw new WebIFException(objErrorInfo);
		}
	}

    @Override
    public List<DeviceInfo> getRegisterdDevice( ) throws WebIFException
	{
		return null;
	}

    @Override
    public List<DeviceInfo> getRegisteredDeviceByErpId(List<String> lstERPId, boolean bDefaultDCA) throws WebIFException
	{
		return null;
	}
     
    /**
     * Builds a KmGetDCADeviceDataEX2100R1 request from the data type, device field, ERP ID list
     * and the chosen DCA identity, then returns the converted payload or null. Only the stub and
     * the data type are validated. enDeviceFieldId is passed through as given, and both
     * registered-device methods pass NOTSELECTED.
     */
    @Override
	public byte[ ] getDCADeviceData(EDCARecvDataType enDCARecvDataType, EDeviceField enDeviceFieldId, List<String> lstERPId, boolean bDefaultDCA, boolean bIncludeThirdDevice) throws WebIFException
	{
		CSRCErrorInfo objErrorInfo 				= null;
		KmGetDCADeviceDataEX2100R1	objReq 		= null;
		KmGetDCADeviceDataEX2100R1Response objResp 	= null;
		ArrayOfString    sarrString 			= null;
        CDCAID  objDCAID 					= null;
        byte[ ] arrbtData 					= null;
		
		try
		{
			if(null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16500,"getDCADeviceData(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			if(null == enDCARecvDataType)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr,16501,"getDCADeviceData(): Invalid (enDCARecvDataType) DCA receive data type argument");
				throw new WebIFException(objErrorInfo);
			}

			objReq 	= new KmGetDCADeviceDataEX2100R1();
			objDCAID    = new CDCAID();
    		sarrString = new ArrayOfString();
    		
			// A null ERP list sends an empty target list instead of failing. IDs are added in list
			// order and duplicates are kept.
			if(null != lstERPId)
			{
				for(String strErpID : lstERPId)
				{
					sarrString.addString(strErpID);
				}
			}

			objDCAID.setEntityType(DEF_ENTITYTYPE);
			
			// Default-DCA mode prefixes the stored ID and name and sends no GUID. For example, an
			// ID of "A1" and a name of "Site" become "DEFCNTDCA_A1" and "DEFCNTDCA_Site".
			// Otherwise the stored ID, name and GUID are sent as they are.
			if(bDefaultDCA)
	        {
	            objDCAID.setID("DEFCNTDCA_" + m_sDCAID);
	            objDCAID.setName("DEFCNTDCA_" + m_sDCAName);
	            objDCAID.setGUID(null);
	        }
	        else
	        {
	        	objDCAID.setID(m_sDCAID);
	        	objDCAID.setName(m_sDCAName);
	        	objDCAID.setGUID(m_sDCAGUID);
	        }
            
            objReq.setDataType(enDCARecvDataType);
            objReq.setDCAID(objDCAID);
            objReq.setDeviceField(enDeviceFieldId);
            objReq.setTargetIDList(sarrString);
            // bIncludeThirdDevice is forwarded as the request's include-third-device flag.
            objReq.setIsInclude3RdDevice(bIncludeThirdDevice);
            
            try
			{
            	if(m_isKerberosProxyAuth)
				{
            		objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
				}
            	else
            	{
            		objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
            	}
			}
			catch (Exception ex)
			{
				objErrorInfo   = getCSRCErrInfo(ex, 12445);
				objResp		   = null;
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					this.retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCADeviceDataEX2100R1Response.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCADeviceDataEX2100R1(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
			// Means there are no data to download
            if(null == objResp.getData())
            {
            	// A null payload returns null rather than an empty array. The registered-device
            	// methods turn both null and zero length into an empty list.
            	return null;
            }
            // WebIFWrapper.convertToData turns the response payload into the byte array returned
            // to the caller.
            arrbtData = WebIFWrapper.convertToData(objResp.getData());
    
            return arrbtData;
		}
		catch (WebIFException ex)
		{
			throw ex;
		}
		catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,12446);
			throw new WebIFException(objErrorInfo);
		}
		catch (Exception ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16504);
			throw new WebIFException(objErrorInfo);
		}
	}

    /**
     * Get actually registered device from CSRC Server
     * @param bIncludeThirdDevice
     * @return
     * @throws WebIFException
     */
    @Override
    public List<DeviceInfo> getActualRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException
    {
        byte[ ]  abtCSRCDeviceDataGetDevice 	= null;
        DevInfoCSRCDataReader objDataReader 	= null;
        List<DeviceInfo>   lstCSRCDeviceInfo   = null;
		CSRCErrorInfo objErrorInfo = null;
		
    	try
    	{
    		lstCSRCDeviceInfo	= new ArrayList<DeviceInfo>();
    		objDataReader 		= new DevInfoCSRCDataReader( );
    		// Asks for the GetDevice data type with no device field, no ERP filter and the
    		// non-default DCA identity. Any WebIFException from that call, including its retry
    		// handling, passes straight through.
    		abtCSRCDeviceDataGetDevice	= getDCADeviceData(EDCARecvDataType.GetDevice, EDeviceField.NOTSELECTED, null, false, bIncludeThirdDevice);
            if(null == abtCSRCDeviceDataGetDevice || 0 == abtCSRCDeviceDataGetDevice.length)
            {
                // No data yields an empty list, never null, so callers can iterate without a null
                // check.
                return lstCSRCDeviceInfo;
            }

            // GetRegDeviceInfo parses the raw bytes. Any non-WebIF exception it throws is wrapped
            // with code 16593 below.
            lstCSRCDeviceInfo.addAll(objDataReader.GetRegDeviceInfo(abtCSRCDeviceDataGetDevice));
    		
    		return lstCSRCDeviceInfo;
    	}
    	catch (WebIFException ex)
    	{
    		throw ex;
    	}
    	catch (Exception ex)
    	{
    		objErrorInfo = getCSRCErrInfo(ex,16593);
			throw new WebIFException(objErrorInfo);
    	}
    }
    
    /**
     * Get temporarily registered device from CSRC Server
     * @param bIncludeThirdDevice
     * @return
     * @throws WebIFException
     */
    @Override
    public List<DeviceInfo> getTemporaryRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException
    {
        byte[ ]  abtCSRCDeviceDataGetTempDevice = null;
        List<DeviceInfo>  lstCSRCDeviceInfo    = null;
        DevInfoCSRCDataReader objDataReader = null;
		CSRCErrorInfo objErrorInfo = null;
		
    	try
    	{
    		lstCSRCDeviceInfo	= new ArrayList<DeviceInfo>();
    		objDataReader 		= new DevInfoCSRCDataReader( );
    		
    		// Same flow as getActualRegisteredDevice. Only the requested data type
    		// (GetDeviceTemporary) differs, along with the parser method GetTempRegDeviceInfo and
    		// the wrap code 16626.
    		abtCSRCDeviceDataGetTempDevice	= getDCADeviceData(EDCARecvDataType.GetDeviceTemporary, EDeviceField.NOTSELECTED, null, false, bIncludeThirdDevice);
            if(null == abtCSRCDeviceDataGetTempDevice || 0 == abtCSRCDeviceDataGetTempDevice.length)
            {
                return lstCSRCDeviceInfo;
            }

            // Parsed temporary entries are appended to the list created above, so the method
            // returns an empty list when parsing yields none.
            lstCSRCDeviceInfo.addAll(objDataReader.GetTempRegDeviceInfo(abtCSRCDeviceDataGetTempDevice));
    		
    		return lstCSRCDeviceInfo;
    	}
    	catch (WebIFException ex)
    	{
    		throw ex;
    	}
    	catch (Exception ex)
    	{
    		objErrorInfo = getCSRCErrInfo(ex,16626);
			throw new WebIFException(objErrorInfo);
    	}
    }
    
    /**
     * Get Device Counter  Job  from CSRC Server
     * @return
     * @throws WebIFException
     */
    @Override
    public List<CounterJobSetupInfo> getDCAPeriodicJob() throws WebIFException
    {
        CSRCErrorInfo objErrorInfo = null;
		KmGetDCAPeriodicJob objReq = null;
		KmGetDCAPeriodicJobResponse objResp = null;
        try
        {
        	
        	// Unlike the other request methods, this one takes no arguments; the only validation
        	// is the stub check.
        	if ( null == m_objStub)
			{
				objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 16493, "getDCAPeriodicJob(): Member not yet initialized (m_objStub).");
				throw new WebIFException(objErrorInfo);
			}
			
			CConditions objCondition=new CConditions();
			ArrayOfCSearch arSearch =new ArrayOfCSearch();
			CSearch objSearch=new CSearch();
			
			Calendar objTempCal    = Calendar.getInstance();
			objSearch.setConnector(EConnector.NOTSELECTED);
			// The request has a single search term, an Equal string comparison of field index 4
			// against m_sDCAID. The number and date parts are filled in, but their signs are
			// NOTSELECTED.
			objSearch.setFieldIndex(4);
			objSearch.setStringSign(EStringSign.Equal);
			objSearch.setStringValue(m_sDCAID);
			objSearch.setNumberValue(0);
			objSearch.setNumberSign(ENumberSign.NOTSELECTED);
			objSearch.setDateValue(objTempCal);
			objSearch.setDateSign(EDateSign.NOTSELECTED);
					
			arSearch.addCSearch(objSearch);
			objCondition.setSearch(arSearch);
			// Start index 0 and a count of Integer.MAX_VALUE ask for every matching job in one
			// response, with no paging loop.
			objCondition.setStartIndex(0);
			objCondition.setNum(Integer.MAX_VALUE);
			
			objReq =  new KmGetDCAPeriodicJob();
			objReq.setConditions(objCondition);
				
			try
			{
				if(m_isKerberosProxyAuth)
				{
            		objResp = this.callSoapApi(
							objReq,
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJob.MY_QNAME, 
							kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJobResponse.class);
				}
				else
				{
					objResp = m_objStub.kmGetDCAPeriodicJob(objReq);
				}
			}
			catch (Exception ex)
			{
				// A failure of the first send is classified with 16494. After a reconnect, a
				// failed resend is wrapped by the outer handlers with 16495 or 16496.
				objErrorInfo = getCSRCErrInfo(ex, 16494);
				objResp = null;
				
				if (objErrorInfo.getErrorType()	== EnErrorType.CSRCConnectErr)
				{
					this.retryCSRCLogin();
					
					if(m_isKerberosProxyAuth)
					{
						objResp = this.callSoapApi(
								objReq,
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJob.MY_QNAME, 
								kmbt.DCA.CSRCWebIF.ServiceStub.KmGetDCAPeriodicJobResponse.class);
					}
					else
					{
						objResp = m_objStub.kmGetDCAPeriodicJob(objReq);
					}
				}
				else
				{
					throw new WebIFException(objErrorInfo);
				}
			}
            
            List<CounterJobSetupInfo> lstDCACoreJob = null; 
            ArrayOfCDCACoreJob objArrayOfCDCACoreJob = objResp.getJobs();
            // A null jobs array makes the method return null, while an array with no matching jobs
            // returns an empty list, so callers must handle both.
            if(null != objArrayOfCDCACoreJob)
            {
            	lstDCACoreJob = new ArrayList<CounterJobSetupInfo>();
            	for(CDCACoreJob objCoreJob:objArrayOfCDCACoreJob.getCDCACoreJob())
                {
                    // Jobs are filtered again on this side by exact DCA ID match, and entries for
                    // which getCounterJobSetupInfo returns null are dropped. For example, if three
                    // jobs arrive, two carry m_sDCAID and one of those converts to null, the
                    // result is a one-element list.
                    if(objCoreJob.getDCAID().equals(m_sDCAID))
                    {
                        CounterJobSetupInfo objCounterJobSetupInfo = getCounterJobSetupInfo(objCoreJob);
                        if(null != objCounterJobSetupInfo)
                    	{
                    		lstDCACoreJob.add(objCounterJobSetupInfo);
                    	}
                    }
            	}
                // Both branches return lstDCACoreJob, which is still null in the else branch
                // because it is only created when a jobs array is present.
                return lstDCACoreJob;
            }
            else
            {
                return lstDCACoreJob;
            }
        }
    	catch (WebIFException ex)
    	{
    		throw ex;
    	}
        catch (RemoteException ex)
		{
			objErrorInfo = getCSRCErrInfo(ex,16495);
			throw new WebIFException(objErrorInfo);
		}
        catch (Exception ex)
        {
        	objErrorInfo = getCSRCErrInfo(ex,16496);
			throw new WebIFException(objErrorInfo);
        }
    }
}
