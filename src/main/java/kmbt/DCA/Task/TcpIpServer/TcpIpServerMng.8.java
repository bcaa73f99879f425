/*
 * Handles requests that arrive through a DCATcpServer: it checks add-counter-job parameters,
 * deletes counter jobs by ID, and registers the devices named in an email-managed-device
 * registration request, replying through the same server. Every method records its most recent
 * failure in the shared m_objErrorInfo field. Each new failure overwrites that field, so only the
 * last one is kept. The delete handler always sends one reply from its finally block. The
 * registration handler sends a reply only when it flagged an error and sends nothing itself on
 * success.
 */
package kmbt.DCA.Task.TcpIpServer;

import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.AppSetting.GeneralSetup;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.AddCounterJobInputParam;
import kmbt.DCA.TcpIpComm.CounterJobResultOutputParam;
import kmbt.DCA.TcpIpComm.DCATcpServer;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.TcpIpComm.DeleteCounterJobInputParam;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceOutputParams;
import kmbt.DCA.TcpIpComm.EmailManagedDeviceRegInputParams;
import kmbt.DCA.TcpIpComm.EnCounterJobResult;

public class TcpIpServerMng implements Runnable
{
	/**
	 * Starts as null, yet both process methods dereference it in their finally blocks, so it must
	 * be assigned before any handler runs or a NullPointerException escapes the finally.
	 */
	private DCATcpServer m_objTCPServer = null;
	/**
	 * Holds the latest error set by any method here or adopted from a helper; it is overwritten on
	 * every failure and never cleared on success.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 *
	 * validateCounterJobAddParam
	 *
	 * This is a validate method. Validate input parameter of add counter
	 *
	 * file.
	 *
	 *
	 *
	 * @param
	 *
	 * objInputParam
	 *
	 *            - Inset counter job input parameter.
	 *
	 * @return bResult : true / false
	 *
	 */
	private boolean validateCounterJobAddParam( AddCounterJobInputParam objInputParam )
	{
		// Checks run in a fixed order and the first failing one sets its code and returns false,
		// so only one code is reported. For example, a periodic Weekly job with an empty weekday
		// list reports 19317 only after type, periodic type, device type and time have all passed.
		try
		{
			if( objInputParam == null )
			{
				m_objErrorInfo = new ErrorInfo( 19312, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid Input parameter." );
				return false;
			}
			// Enum constants are singletons, so == is a valid comparison; None marks a field left
			// unset in the request.
			if( objInputParam.getCntrJobTypeEnumString() == EnCntrJobType.None )
			{
				m_objErrorInfo = new ErrorInfo( 19323, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job type." );
				return false;
			}
			if( objInputParam.getCntrJobPeriodicTypeEnumString() == EnCntrJobPeriodicType.None )
			{
				m_objErrorInfo = new ErrorInfo( 19313, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job periodic type" );
				return false;
			}
			if( objInputParam.getCntrJobDevTypeEnumString() == EnCntrJobDevType.None )
			{
				m_objErrorInfo = new ErrorInfo( 19314, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job device type" );
				return false;
			}
			// Only the presence of a time is required; its value is not checked here.
			if( objInputParam.getTime() == null  )
			{
				m_objErrorInfo = new ErrorInfo( 19315, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job device type" );
				return false;
			}
			// A device list is required only for the Dev device type; other device types pass with
			// no list at all.
			if( objInputParam.getCntrJobDevTypeEnumString() == EnCntrJobDevType.Dev )
			{
				if( ( objInputParam.getDeviceList() == null ) || ( objInputParam.getDeviceList().size() <= 0 ) )
				{
					m_objErrorInfo = new ErrorInfo( 19316, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job device list" );
					return false;
				}
			}
			// Schedule checks apply only to periodic jobs; schedule types other than Weekly,
			// Monthly and DayOfOrderWeek pass with no further checks.
			if( objInputParam.getCntrJobPeriodicTypeEnumString() == EnCntrJobPeriodicType.Periodic )
			{
				if( objInputParam.getCntrJobScheduleTypeEnumString() == EnCntrJobScheduleType.Weekly )
				{
					if( ( objInputParam.getWeekDayListEnumString() == null ) || ( objInputParam.getWeekDayListEnumString().size() <= 0 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19317, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job week day list(Weekly)" );
						return false;
					}
				}
				if( objInputParam.getCntrJobScheduleTypeEnumString() == EnCntrJobScheduleType.Monthly )
				{
					if( ( objInputParam.getDateList() == null ) || ( objInputParam.getDateList().size() <= 0 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19318, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter job date list(Monthly)" );
						return false;
					}
				}
				if( objInputParam.getCntrJobScheduleTypeEnumString() == EnCntrJobScheduleType.DayOfOrderWeek )
				{
					// DayOfOrderWeek needs exactly one date entry holding 0 to 4 and exactly one
					// weekday. For example, dates [2] pass, [5] fail with 19320, and [1,2] fail
					// with 19319.
					if( ( objInputParam.getDateList() == null ) || ( objInputParam.getDateList().size() != 1 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19319, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter date list(DayOfOrderWeek)" );
						return false;
					}
					// The list element is unboxed for the comparison, so a null entry throws and
					// ends in the catch with code 19322.
					if( objInputParam.getDateList().get( 0 ) < 0 || objInputParam.getDateList().get( 0 ) > 4 )
					{
						m_objErrorInfo = new ErrorInfo( 19320, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter date list value(DayOfOrderWeek)" );
						return false;
					}
					if( ( objInputParam.getWeekDayListEnumString() == null ) || ( objInputParam.getWeekDayListEnumString().size() != 1 ) )
					{
						m_objErrorInfo = new ErrorInfo( 19321, "validateCounterJobAddParam(AddCounterJobInputParam) : Invalid counter week day list value(DayOfOrderWeek)" );
						return false;
					}
				}
			}
		}
		catch( Exception ex )
		{
			// Any exception thrown by the getters is turned into code 19322 and a false result
			// rather than propagating.
			m_objErrorInfo = new ErrorInfo( 19322, ex );
			return false;
		}
		return true;
	}
	/**
	 *
	 * processDeleteCounterJob
	 *
	 * This is a processDeleteCounterJob method. Process delete counter job
	 *
	 * request and sends response / error message to server.
	 *
	 *
	 *
	 * @param
	 *
	 * sGsonResponse
	 *
	 *            - Gson string for processDeleteCounterJob request and
	 *
	 *            response.
	 *
	 */
	private void processDeleteCounterJob( String sGsonResponse )
	{
		CounterJobHelper objHelper = null;
		kmbt.DCA.TcpIpComm.DataType<DeleteCounterJobInputParam> objInputParam = null;
		CounterJobResultOutputParam objOutputParam = null;
		SQLite_CommonManager objCntrJobsetting = null;
		String sJobID = null;
		// Cleared only for request-level failures (parse error, missing value, empty list);
		// per-job failures keep it true and are reported through the result enum instead.
		boolean bResponse = true;
		int nFailCount = 0;
		try
		{
			objHelper = new CounterJobHelper();
			objInputParam = new DataType<DeleteCounterJobInputParam>();
			objOutputParam = new CounterJobResultOutputParam();
			objCntrJobsetting = new SQLite_CommonManager();
			// Parses the JSON text into objInputParam; on failure the helper's own error is
			// adopted.
			if( objHelper.GetDeleteCounterIpParam( sGsonResponse, objInputParam ) == false )
			{
				m_objErrorInfo = objHelper.getErrorInfo();
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Failed to get Request.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
				bResponse = false;
				// The return still runs the finally block, so a Fail reply is sent with the false
				// flag.
				return;
			}
			if( objInputParam.getValue() == null )
			{
				m_objErrorInfo = new ErrorInfo( 19324, "processDeleteCounterJob : Invalid Input parameter." );
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Invalid Input parameter.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
				bResponse = false;
				return;
			}
			if( ( objInputParam.getValue().getJobIDList() == null ) || ( objInputParam.getValue().getJobIDList().size() <= 0 ) )
			{
				m_objErrorInfo = new ErrorInfo( 19325, "processDeleteCounterJob : Invalid Input parameter(job List)." );
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Invalid Input parameter(job List).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
				bResponse = false;
				return;
			}
			// Each ID is handled on its own: a blank ID or a failed cancel is counted and logged,
			// and the loop carries on with the rest.
			for( int nIndex = 0; nIndex < objInputParam.getValue().getJobIDList().size(); nIndex++ )
			{
				sJobID = objInputParam.getValue().getJobIDList().get( nIndex );
				if( sJobID == null || sJobID.isEmpty() == true )
				{
					m_objErrorInfo = new ErrorInfo( 19326, "processDeleteCounterJob : Invalid job ID)." );
					DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Invalid job ID).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
					nFailCount++;
				}
				else
				{
					if( objCntrJobsetting.cancelJob( sJobID, false ) == false )
					{
						m_objErrorInfo = objCntrJobsetting.getErrorInfo();
						DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Failed to delete job.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
						nFailCount++;
					}
					else
					{
						DCALogManager.Info( "TCP IP Manager Module\t" + "processDeleteCounterJob: Job deleted successfully. JobID: " + sJobID );
					}
				}
			}
			// The result comes from comparing the fail count with the list size. For three IDs, 0
			// failures gives AllSucceed, 3 gives Fail, and 1 or 2 gives SomeSucceed.
			if( nFailCount == 0 )
			{
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.AllSucceed );
			}
			else if( nFailCount == objInputParam.getValue().getJobIDList().size() )
			{
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
			}
			else
			{
				objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.SomeSucceed );
			}
		}
		catch( Exception ex )
		{
			// A fresh output object replaces any half-set one. bResponse is not cleared here, so
			// the reply carries a true flag with a Fail result.
			objOutputParam = new CounterJobResultOutputParam();
			objOutputParam.setCounterJobResultEnumString( EnCounterJobResult.Fail );
			m_objErrorInfo = new ErrorInfo( 19327, ex );
			DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
		finally
		{
			// Runs on every path, including the early returns and exceptions, so each request gets
			// exactly one reply attempt.
			if( m_objTCPServer.SendResponse( bResponse, objOutputParam ) == false )
			{
				m_objErrorInfo = m_objTCPServer.getErrorInfo();
				DCALogManager.Error( "TCP IP Manager Module\t" + "processDeleteCounterJob: Failed to send processDeleteCounterJob request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
			}
			else
			{
				DCALogManager.Info( "TCP IP Manager Module\t" + "processDeleteCounterJob():  response to server send successfully. objOutputParam: " + objOutputParam.getCounterJobResultEnumString() );
			}
		}
	}
	/**
	 * processEmailManagedDeviceReg
	 * This is a method. Processes Email Managed Device Reg device
	 * registration request and sends response / error message to server.
	 *
	 * @param  objEmailManagedDeveRegInfo
	 *            - Email Managed Device Reg request input parameters.
	 *
	 */
	private void processEmailManagedDeviceReg( EmailManagedDeviceRegInputParams objEmailManagedDeveRegInfo )
	{
		EmailManagedDeviceOutputParams objRegisterDeviceOutputParams = null;
		boolean bErrorOccur = false;
		try
		{
			// The settings managers are created anew for each request.
			SQLite_ManagedDeviceSettingManager objManageDeviceListSetting = new SQLite_ManagedDeviceSettingManager();
			DataType<DeviceInfo> objDeviceInfo = new DataType<DeviceInfo>();
			DeviceInfo objDevInfo = null;
			List<DeviceInfo> lstDevInfo = new ArrayList<DeviceInfo>();
			SQLite_AppSettingManager objApplicationSettings = new SQLite_AppSettingManager();
			boolean bIntrerinReg = false;
			// Set when automatic registration is off; only the MFP registration call receives it.
			if (objApplicationSettings.getDevRegist().getAutoRegistInfo().getAutoRegist() == false)
			{
				bIntrerinReg = true;
			}
			EnOperateMode objOpMode = objApplicationSettings.getDCASettingMode().getOperateMode();
			EnDCAComType enComType = objApplicationSettings.getDCASettingMode().getDCAComType();
			List<String> lstDeviceID = objEmailManagedDeveRegInfo.getDeviceId();
			GeneralSetup objGenSetup = objApplicationSettings.getGeneralSetup();
			// When the general setup cannot be read, the settings manager's error is adopted and
			// the finally block sends the failure reply.
			if (objGenSetup == null)
			{
				bErrorOccur = true;
				m_objErrorInfo = objApplicationSettings.getErrorInfo();
				DCALogManager.Error("TCP IP Manager Module\tprocessEmailManagedDeviceReg method failed(Error in getGeneralSetup function)." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return;
			}
			// The operating mode picks the lookup. A null mode throws inside the switch and ends
			// as code 16627. Modes other than MFP and ERP register nothing and, since no error is
			// flagged, send no reply.
			switch( objOpMode )
			{
				case MFP:
					for (int nIdx = 0; nIdx < lstDeviceID.size(); nIdx++)
					{
						// The objDeviceInfo holder is reused across iterations, so each result is
						// taken with getValue right after its getDevice call fills the holder.
						if (objManageDeviceListSetting.getDevice(lstDeviceID.get(nIdx), false, objDeviceInfo))
						{
							objDevInfo = objDeviceInfo.getValue();
							objDevInfo.setDeviceID(lstDeviceID.get(nIdx));
							lstDevInfo.add( objDevInfo );
						}
						else
						{
							bErrorOccur = true;
							m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
							DCALogManager.Error("TCP IP Manager Module\tprocessEmailManagedDeviceReg method failed(Error in getDevice function)." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							// One failed lookup abandons the whole batch: no device in the request
							// is registered, and a failure reply is sent.
							return;
						}
					}
					/* Mutli MFP Registration */
					registerDeviceMFPMode( lstDevInfo, bIntrerinReg, enComType, objGenSetup.getThirdDeviceSupport() );
					break;
				case ERP:
					List<String> lstErpID = objEmailManagedDeveRegInfo.getERPID();
					List<String> lstMachID = objEmailManagedDeveRegInfo.getMachID();
					// The loop is bounded by the machine ID list, while the device ID and ERP ID
					// lists are read at the same index. They must be at least as long, or the
					// index error is caught as code 16627. For example, two machine IDs with one
					// ERP ID fail on the second pass.
					for (int nIdx = 0; nIdx < lstMachID.size(); nIdx++)
					{
						if (objManageDeviceListSetting.getDevice(lstMachID.get(nIdx), true, objDeviceInfo))
						{
							objDevInfo = objDeviceInfo.getValue();
							objDevInfo.setDeviceID(lstDeviceID.get(nIdx));
							objDevInfo.setERPID(lstErpID.get(nIdx));
							objDevInfo.setManageFlag(EnDevMng.Managed);
							lstDevInfo.add( objDevInfo );
						}
						else
						{
							bErrorOccur = true;
							m_objErrorInfo = objManageDeviceListSetting.getErrorInfo();
							DCALogManager.Error("TCP IP Manager Module\tprocessEmailManagedDeviceReg method failed(Error in getDevice function)." ,m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
							return;
						}
					}
					// Receives only the devices that passed lookup; because of the early return
					// above, that means every machine ID in the request.
					registerDeviceERPMode(lstDevInfo, enComType, objGenSetup.getThirdDeviceSupport());
					break;
				default:
					break;

			}
		}
		catch( WebIFException ex )
		{
			// Keeps the ErrorInfo carried by the WebIFException instead of building a new one.
			bErrorOccur = true;
			m_objErrorInfo = ex.getErrorInfo();
			DCALogManager.Error( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg method failed(WebIFException).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch( Exception ex )
		{
			bErrorOccur = true;
			m_objErrorInfo = new ErrorInfo( 16627, ex );
			DCALogManager.Error( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg method failed(Exception).", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
		}
		finally
		{
			// A reply goes out only on error: an empty output object is sent with a false flag. On
			// success this method sends nothing itself.
			if( bErrorOccur == true )
			{
				objRegisterDeviceOutputParams = new EmailManagedDeviceOutputParams();
				if( m_objTCPServer.SendResponse( false, objRegisterDeviceOutputParams ) == false )
				{
					m_objErrorInfo = m_objTCPServer.getErrorInfo();
					DCALogManager.Error( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg(): Failed to register device request response.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
				}
				else
				{
					DCALogManager.Info( "TCP IP Manager Module\t" + "processEmailManagedDeviceReg():  response to server send successfully. objOutputParam: " + objRegisterDeviceOutputParams.getResultDeviceList() );
				}

			}
		}
	}
}
