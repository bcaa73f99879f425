/*
 * Runs a TCP server on the loopback address that handles one request and one response per
 * connection. After a StartServer overload opens the listener, GetRequest accepts a client, reads
 * one JSON line, decodes it into a MethodRequest and fills the caller's out parameters for that
 * request type. The caller then answers through exactly one Send method, which nests a
 * JSON-encoded output object inside a MethodResponse, writes it as one line and closes the
 * connection. The accepted socket, the listener and the last ErrorInfo are unsynchronized instance
 * fields shared by every method. Failures return false or null and leave the details in
 * m_objErrorInfo.
 */
package kmbt.DCA.TcpIpComm;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.IllegalBlockingModeException;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

//TCP Server application for localTCP comm

/**
 * DCA TCP Server class contains all the functions which are required to read from the TCP stream and to send appropriate response.
 * 
 */
public class DCATcpServer
{
	/**
	 * Initial value of m_nPortNumber. Every StartServer overload requires an explicit port and
	 * stores it before binding, so this value is never bound by itself.
	 */
	private final int DEF_PORTNO = 2012;
	/**
	 * Receive timeout in milliseconds for accepted connections. It stays in force unless the
	 * three-argument StartServer stores another value, because the other two overloads leave
	 * m_nRecvTimeout untouched.
	 */
	private final int DEF_RECEIVETIMEOUT = 10000;// 10s
	/**
	 * Inclusive bounds checked by every StartServer overload. Port 0 is below the range, so the
	 * system is never asked to choose a free port.
	 */
	private final int MIN_PORTNO = 1;
	private final int MAX_PORTNO = 65535;
	private int m_nPortNumber = DEF_PORTNO;
	/**
	 * Applied by GetClientConnection to each accepted socket. A value of 0 is not applied, so the
	 * socket keeps its default, and reads can then block without limit.
	 */
	private int m_nRecvTimeout = DEF_RECEIVETIMEOUT;
	/**
	 * The single connection being served. GetClientConnection sets it, ReadDataFromSocket and
	 * SendDataToSocket use it, and every Send method's finally block, or the next GetRequest,
	 * closes it and sets it to null. While it is null no response can be sent.
	 */
	private Socket m_tcpClient = null;
	/**
	 * Listening socket. It is null before the first successful start and after StopServer, which
	 * is how StartServer detects a running server and GetClientConnection detects one that was
	 * never started.
	 */
	private ServerSocket m_objServerSocket = null;
	/**
	 * Last failure recorded by any method. It is only written on failure and never cleared on
	 * success, so it describes the most recent call only when that call returned false or null.
	 */
	private ErrorInfo m_objErrorInfo = null;

	/**
	 * Returns the shared error slot as it stands. Read it right after a false or null return,
	 * before another call can overwrite it.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	/**
	 * To Initialized and start TCP Server with the provided portnumber, accept timeout and read timeout. If the server is already running it
	 * will be stopped first and started again with the new settings.
	 * 
	 * @param nPortNo - Port number on which the TCP server application should listen for the connection request
	 * @param nAcceptTimeout- Timeout after which the accept request will be terminated. Must >= 0(0 is infinite timeout)
	 * @param nRecvTimeout- Timeout after which the read request will be terminated. Must >= 0(0 is infinite timeout)
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean StartServer(final int nPortNo, final int nAcceptTimeout, final int nRecvTimeout)
	{
		// All three arguments are checked before a running server is touched, so a bad value
		// returns false and leaves the current listener in place. If closing an existing listener
		// fails, the error set by StopServer is kept and nothing else changes. If binding the new
		// socket then fails, the old listener is already gone and m_objServerSocket stays null
		// until a later start succeeds.
		try
		{
			// For example, 70000 fails here with code 15022, while 2012 passes.
			if ((nPortNo < MIN_PORTNO) || (nPortNo > MAX_PORTNO))
			{
				m_objErrorInfo = new ErrorInfo(15022, "StartServer : (nPortNo) Invalid port number");
				return false;
			}
			// Zero is accepted here and means accept waits with no limit. A negative value would
			// otherwise make setSoTimeout throw IllegalArgumentException.
			if (nAcceptTimeout < 0)
			{
				m_objErrorInfo = new ErrorInfo(15023, "StartServer : (nAcceptTimeout) Invalid accpet timeout");
				return false;
			}
			if (nRecvTimeout < 0)
			{
				m_objErrorInfo = new ErrorInfo(15024, "StartServer : (nRecvTimeout) Invalid receive timeout");
				return false;
			}
			// A non-null listener means a server is already running on the earlier settings, so it
			// is closed before the port is rebound.
			if (m_objServerSocket != null)
			{
				if (StopServer() == false)
				{
					return false;
				}
				DCALogManager.Info("DCA TCP Server\tStartServer(nPortNo, nAcceptTimeout, nRecvTimeout): TCP Server is already running. Stop process completed successfully.");
			}
			// The receive timeout is stored here, not applied, because it only affects sockets
			// that GetClientConnection accepts later. With nRecvTimeout 5000, each later
			// connection waits at most 5 seconds for its request line before GetRequest reports
			// None.
			m_nPortNumber = nPortNo;
			m_nRecvTimeout = nRecvTimeout;
			DCALogManager.Debug("DCA TCP Server\tStartServer(nPortNo, nAcceptTimeout, nRecvTimeout): Server Settings ----> nPortNo: " + nPortNo + ", ReceiveTimeout: " + nRecvTimeout + ", AcceptTimeout: " + nAcceptTimeout);
			// A backlog of 0 lets the platform choose its default queue length. Binding to the
			// loopback address means only processes on this machine can connect. A port that is
			// already bound makes the constructor throw a SocketException subclass, which is
			// recorded under 13612.
			m_objServerSocket = new ServerSocket(m_nPortNumber, 0, InetAddress.getLoopbackAddress());
			// Timeout in milliseconds for each accept. Zero makes accept wait indefinitely. A
			// positive value makes GetRequest return None when no client connects within that
			// time.
			m_objServerSocket.setSoTimeout(nAcceptTimeout);
			return true;
		}
		catch (SecurityException expSecurity)
		{
			m_objErrorInfo = new ErrorInfo(13611, expSecurity);
		}
		catch (IllegalArgumentException expArgu)
		{
			m_objErrorInfo = new ErrorInfo(15025, expArgu);
		}
		catch (SocketException expSocket)
		{// Handle the scenario if the Socket is already closed
			m_objErrorInfo = new ErrorInfo(13612, expSocket);
		}
		catch (IOException expIO)
		{
			// Reached only by I/O failures that are not SocketExceptions, because that subclass is
			// caught by the branch above. Swapping the two branches would route every socket error
			// to this code.
			m_objErrorInfo = new ErrorInfo(13613, expIO);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15026, expAll);
		}
		// Every caught exception ends here. The code recorded in the matching branch is the only
		// way to tell the causes apart.
		return false;
	}

	/**
	 * To Initialized and start TCP Server with the provided portnumber and accept timeout. If the server is already running it will be stopped
	 * first and started again with the new settings.
	 * 
	 * @param nPortNo - Port number on which the TCP server application should listen for the connection request
	 * @param nAcceptTimeout- Timeout after which the accept request will be terminated. Must > 0
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean StartServer(final int nPortNo, final int nAcceptTimeout)
	{
		// Unlike the three-argument form, a zero accept timeout is rejected, so this overload
		// always bounds how long GetRequest waits for a client. It does not touch m_nRecvTimeout,
		// so accepted sockets keep the value stored by an earlier three-argument start, or 10000
		// ms if none ran.
		try
		{
			if ((nPortNo < MIN_PORTNO) || (nPortNo > MAX_PORTNO))
			{
				m_objErrorInfo = new ErrorInfo(19008, "StartServer : (nPortNo) Invalid port number");
				return false;
			}
			// Both zero and negative values fail with 19009 before any existing server is stopped.
			if (nAcceptTimeout <= 0)
			{
				m_objErrorInfo = new ErrorInfo(19009, "StartServer : (nAcceptTimeout) Invalid accpet timeout");
				return false;
			}
			if (m_objServerSocket != null)
			{
				if (StopServer() == false)
				{
					return false;
				}
				DCALogManager.Info("DCA TCP Server\tStartServer(nPortNo, nAcceptTimeout): TCP Server is already running. Stop process completed successfully.");
			}
			// Only the port is kept in a field. The accept timeout lives solely on the socket, and
			// a later restart must pass it again.
			m_nPortNumber = nPortNo;
			// Binds the same way as the three-argument overload: loopback only, with the
			// platform's default backlog.
			m_objServerSocket = new ServerSocket(m_nPortNumber, 0, InetAddress.getLoopbackAddress());
			m_objServerSocket.setSoTimeout(nAcceptTimeout);
			// Logged after the socket is both created and configured, so this line confirms a
			// successful start.
			DCALogManager.Debug("DCA TCP Server\tStartServer(nPortNo, nAcceptTimeout): Server Settings ----> PortNo: " + nPortNo + ", AcceptTimeOut: " + nAcceptTimeout);
			return true;
		}
		catch (SecurityException expSecurity)
		{
			m_objErrorInfo = new ErrorInfo(13626, expSecurity);
		}
		catch (IllegalArgumentException expArgu)
		{
			m_objErrorInfo = new ErrorInfo(19010, expArgu);
		}
		catch (SocketException expSocket)
		{
			m_objErrorInfo = new ErrorInfo(13627, expSocket);
		}
		catch (IOException expIO)
		{
			m_objErrorInfo = new ErrorInfo(13628, expIO);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19011, expAll);
		}
		return false;
	}

	/**
	 * To Initialized and start TCP Server with the provided portnumber. No accept timeout is set. If the server is already running it will be
	 * stopped first and started again with the new settings.
	 * 
	 * @param nPortNo - Port number on which the TCP server application should listen for the connection request
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean StartServer(final int nPortNo)
	{
		// No accept timeout is set on the new socket, so GetRequest blocks in accept until a
		// client connects and never returns None for lack of a client. Like the two-argument form,
		// this overload leaves m_nRecvTimeout unchanged.
		try
		{
			DCALogManager.Trace("DCA TCP Server\tMethod StartServer(nPortNo: " + nPortNo + ") starting.");
			if ((nPortNo < MIN_PORTNO) || (nPortNo > MAX_PORTNO))
			{
				m_objErrorInfo = new ErrorInfo(19012, "StartServer : (nPortNo) Invalid port number");
				return false;
			}
			if (m_objServerSocket != null)
			{
				if (StopServer() == false)
				{
					return false;
				}
				DCALogManager.Info("DCA TCP Server\tStartServer(nPortNo): TCP Server is already running. Stop process completed successfully.");
			}
			m_nPortNumber = nPortNo;
			// This overload has no separate SocketException branch, so a bind failure is recorded
			// under the IOException code 13631.
			m_objServerSocket = new ServerSocket(m_nPortNumber, 0, InetAddress.getLoopbackAddress());
			DCALogManager.Debug("DCA TCP Server\tStartServer(nPortNo): Server Settings ----> PortNo: " + m_nPortNumber);
			return true;
		}
		catch (SecurityException expSecurity)
		{
			m_objErrorInfo = new ErrorInfo(13629, expSecurity);
		}
		catch (IllegalArgumentException expArgu)
		{
			m_objErrorInfo = new ErrorInfo(19013, expArgu);
		}
		catch (IOException expIO)
		{
			m_objErrorInfo = new ErrorInfo(13631, expIO);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19014, expAll);
		}
		return false;
	}

	/**
	 * To stop the previously initialized TCP Server application
	 * 
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean StopServer()
	{
		// Closing the listener does not touch m_tcpClient. A connection accepted before the stop
		// stays open until a Send method or the next GetRequest closes it. With no server running,
		// this returns true and does nothing.
		try
		{
			if (m_objServerSocket != null)
			{
				m_objServerSocket.close();
				// Setting the field to null is what marks the server as stopped for StartServer
				// and GetClientConnection. The step is skipped when close throws, so after a
				// failed close the old reference remains.
				m_objServerSocket = null;
			}
			DCALogManager.Trace("DCA TCP Server\tMethod StopServer completed.");
			return true;
		}
		catch (IOException expIO)
		{
			m_objErrorInfo = new ErrorInfo(13801, expIO);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15027, expAll);
		}
		return false;
	}

	/**
	 * To Get the TCP Command/Request from TCP client i.e. either DCA or other program and returns what should be the request type by setting the
	 * appropriate enum value. In value has set for each type of request where all the in and out parameters are already extracted from the json
	 * data received from the TCP stream.
	 * 
	 * @param enumReqDetail - Request type detail enum.
	 * @param lstDCASetting - DCA Setting object that needs to be set and used for setting change.
	 * @param bRestartSearch - Boolean type that needs to be set for restart search.
	 * @param objSnmpInfo - SMNP information object that needs to be set for add manage and un managed device requests and change device settings.
	 * @param objIPAddress - IP addresses of the devices that needs to be set for add manage and un managed device requests and change device
	 *        settings.
	 * @param objMacAddress - Mac address of the device that needs to be set for change device settings.
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean GetRequest(DataType<EnTcpIpReqType> enumReqDetail, List<EnDCASetting> lstDCASetting, DataType<Boolean> bRestartSearch, SNMPInformation objSnmpInfo,
			DataType<String> objIPAddress, DataType<String> objMacAddress, DataType<String> objERPID, DataType<String> objUIRequest, EmailManagedDeviceRegInputParams objEmailMngDevRegData, EmailRemoveManagedDeviceInputParam objEmailMngDevDelData, DataType<String> objEmailAttachPswd, GetDCADeviceDataInputParam objGetDeviceDataData, SetDCADeviceDataInputParam objSetDeviceDataData)
	{
		String sReceivedData = null;
		Gson objGson = null;
		MethodRequest objRequest = null;
		try
		{
			// Only the request-type holder is checked up front. The other out parameters are
			// checked by the per-type helpers, and only for the type actually received.
			if (enumReqDetail == null)
			{
				m_objErrorInfo = new ErrorInfo(15018, "GetRequest : (objMethodReqDetail) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			// A connection left over from an earlier cycle is closed before a new one is accepted.
			// This happens when an earlier GetRequest returned after a read timeout, a failed read
			// or a parse failure, or when the caller never sent a response, since otherwise only
			// the Send methods close it.
			if (m_tcpClient != null)
			{
				// Previous TCP Connection is not properly terminated, terminated it and accept the new connection
				try
				{
					m_tcpClient.close();
				}
				catch (IOException ex)
				{
					DCALogManager.Error("DCA TCP Server\tGetRequest: Failed to Close TCP Client(IOException)", 13615, ex);
				}
				catch (Exception ex)
				{
					DCALogManager.Error("DCA TCP Server\tGetRequest: Failed to Close TCP Client(Exception)", 13616, ex);
				}
				// Set to null even when close failed, so the field afterwards holds only the
				// result of the next accept.
				m_tcpClient = null;
			}
			// On false, m_objErrorInfo already holds the accept failure.
			if (GetClientConnection() == false)
			{// Something went wrong in accept
				return false;
			}
			if (m_tcpClient == null)
			{// Accept has returned null client i.e. No new connection is request before timeout hence return request type None
				enumReqDetail.setValue(EnTcpIpReqType.None);
				return true;
			}
			// ReadDataFromSocket returns null for a read error and an empty string for a read
			// timeout. The two checks below tell them apart.
			sReceivedData = ReadDataFromSocket();
			if (sReceivedData == null)
			{// Something went wrong in read
				return false;
			}
			if (sReceivedData.isEmpty())
			{// Read has returned empty string i.e. No new data is received before timeout hence return request type None
				enumReqDetail.setValue(EnTcpIpReqType.None);
				return true;
			}
			//To avoid printing of critical data in the log.
			DCALogManager.Trace("DCA TCP Server\tGetRequest(): Data read from Socket, length: " + sReceivedData.length());
			objGson = new Gson();
			// Only the request type is used from this first parse. The input parameters stay as
			// one JSON string, which the matching helper below parses a second time into its own
			// parameter class.
			objRequest = objGson.fromJson(sReceivedData, MethodRequest.class);// Convert the json data to MethodRequest type
			// Gson reads a request name that EnTcpIpReqType does not hold as null instead of
			// throwing IllegalArgumentException; it is answered as an invalid request the same way.
			if (objRequest.getMethodRequestDetail() == null)
			{
				throw new IllegalArgumentException("GetRequest : unknown request type");
			}
			// The type is stored before any helper runs, so the caller sees the received type even
			// when the helper then fails and false is returned.
			enumReqDetail.setValue(objRequest.getMethodRequestDetail());
			// Each case fills only the out parameters of its request type and leaves the rest as
			// they were. A helper that returns false has already set m_objErrorInfo. For example,
			// a DeviceSearch request fills only bRestartSearch, and objSnmpInfo keeps whatever it
			// held before.
			switch (objRequest.getMethodRequestDetail())
			{
				case NotifySettingChange:
					if (GetSettingChangeInputParam(objRequest.getInputParams(), lstDCASetting) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case DeviceSearch:
					if (GetDeviceSearchInputParam(objRequest.getInputParams(), bRestartSearch) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case AddManageDev:
					if (GetAddMngDeviceInputParam(objRequest.getInputParams(), objSnmpInfo, objIPAddress, objERPID) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case AddUnManageDev:
					if (GetAddUnMngDeviceInputParam(objRequest.getInputParams(), objSnmpInfo, objIPAddress) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case ChangeDevCommSetting:
					if (GetChangeDevCommSettingIpParam(objRequest.getInputParams(), objSnmpInfo, objMacAddress) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				// Counter-job requests are not decoded here. The raw input-parameter JSON goes to
				// objUIRequest for the caller to parse, so objUIRequest must be non-null for these
				// two types.
				case AddCounterJob:
					objUIRequest.setValue(objRequest.getInputParams());
					break;
				case DeleteCounterJob:
					objUIRequest.setValue(objRequest.getInputParams());
					break;
				case EmailManagedDeviceReg:
					if (GetEmailManagedDeviceRegInputParam(objRequest.getInputParams(), objEmailMngDevRegData) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case EmailRemoveManagedDev:
					if (GetEmailRemoveManagedDeviceInputParam(objRequest.getInputParams(), objEmailMngDevDelData) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case ChangeCSRCCommSetting:
					if (GetChangeCSRCCommSettingIpParam(objRequest.getInputParams(), objEmailAttachPswd) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case GetDeviceData:
					if (GetGetDCADeviceDataInputParam(objRequest.getInputParams(), objGetDeviceDataData) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				case SetDeviceData:
					if (GetSetDCADeviceDataInputParam(objRequest.getInputParams(), objSetDeviceDataData) == false)
					{// Failed to get input params from json data
						return false;
					}
					break;
				// Request types without input parameters need nothing beyond the type already
				// stored.
				default:
					break;
			}
			// Returning true leaves m_tcpClient open. The caller must answer through one Send
			// method, which writes the response and closes the connection.
			return true;
		}
		catch (JsonSyntaxException expJson)
		{
			// A request line that is not valid JSON is treated as an error and returns false,
			// unlike the IllegalArgumentException case below.
			m_objErrorInfo = new ErrorInfo(13800, expJson);
		}
		catch (IllegalArgumentException expIlleglArg)
		{
			// An IllegalArgumentException from the parse or dispatch becomes the InvalidRequest
			// type instead of an error. The connection stays open so the caller can still reply.
			enumReqDetail.setValue(EnTcpIpReqType.InvalidRequest);
			return true;// As invalid type request of a particular device resource need to be responded to UI
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15019, expAll);
		}
		return false;
	}

	/**
	 * To Send appropriate response TCP client from which we have already add the managed device request or the request is processed by UI. The
	 * JSON string for the response will be prepared and will be send to the socket accordingly.
	 * 
	 * @param bReqResult - Whether the send request is processed without any error or with error. True means processed without errors.
	 * @param enAddMngDevRes - Enum type for request response. Could be good for existing device comm update, existing device comm update, device
	 *        discovery issue, invalid device etcetera.
	 * @param objDeviceInfo - Device Information object that needs to be set and used for add manage device requests response.
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean SendAddManageResponse(boolean bReqResult, DeviceInformation objDeviceInfo, EnAddDevRes enAddMngDevRes)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		AddMngDevOutputParam objOutputParam = null;
		try
		{
			// The result enum is required, but objDeviceInfo is passed to the output object
			// without a null check.
			DCALogManager.Trace("DCA TCP Server\tMethod SendAddManageResponse(bReqResult: " + bReqResult+ ", objDeviceInfo) starting.");
			// Without a connection left open by GetRequest there is nowhere to send. The finally
			// block below still runs for this return and for every other early return.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(15013, "SendAddManageResponse(bool, DeviceInformation, EnAddMngDevRes) : Connection to current client is closed, can not send response");
				return false;
			}
			if (enAddMngDevRes == null)
			{
				m_objErrorInfo = new ErrorInfo(16117, "SendAddManageResponse(bool, DeviceInformation, EnAddMngDevRes) : (objAddMngDevRes) Add managed device result not set, can not send response");
				return false;
			}
			// The output object is serialized to a JSON string and stored in the response, and
			// then the whole response is serialized again. The output parameters therefore arrive
			// as a JSON string nested inside the outer object, and the client must parse them a
			// second time.
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new AddMngDevOutputParam();
			objOutputParam.setDeviceInfo(objDeviceInfo);
			objOutputParam.setAddMngDevResultString(enAddMngDevRes);
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			// A false from SendDataToSocket has already set m_objErrorInfo.
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			DCALogManager.Trace("DCA TCP Server\tMethod SendAddManageResponse(bReqResult: " + bReqResult+ ", objDeviceInfo, enAddMngDevRes) completed.");
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15015, expAll);
		}
		finally
		{
			// Runs after every return in the try, including the validation failures, so each call
			// ends the connection. At most one response is sent per GetRequest, and a second Send
			// call fails because there is no connection. If the result enum was null, the
			// connection is closed with nothing written. A close error here overwrites any error
			// recorded during the send.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13608, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13617, ex);
				}
				// Set to null even when close throws, so the next GetRequest does not try to close
				// it again.
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * Need to use it to send response once device is added as unmanaged device.
	 * @param bReqResult
	 * @param objDeviceInfo
	 * @param enAddUnMngDevRes
	 * @return
	 */
	public boolean SendAddUnManageResponse(boolean bReqResult, DeviceInformation objDeviceInfo, EnAddDevRes enAddUnMngDevRes)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		AddUnMngDevOutputParam objOutputParam = null;
		try
		{
			// Follows the same sequence as SendAddManageResponse, with the unmanaged output type
			// and its own error codes. The device information is likewise forwarded without a null
			// check.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(16118, "SendAddUnManageResponse(bool, DeviceInformation, EnAddUnMngDevRes) : Connection to current client is closed, can not send response");
				return false;
			}
			if (enAddUnMngDevRes == null)
			{
				m_objErrorInfo = new ErrorInfo(16120, "SendAddUnManageResponse(bool, DeviceInformation, EnAddUnMngDevRes) : (objAddMngDevRes) Add managed device result not set, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new AddUnMngDevOutputParam();
			objOutputParam.setDeviceInfo(objDeviceInfo);
			objOutputParam.setAddUnMngDevResultString(enAddUnMngDevRes);
			objResponse.setMethodRes(bReqResult);
			// The output parameters are nested as a JSON string again, so the client decodes them
			// after decoding the outer response.
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(16121, expAll);
		}
		finally
		{
			// Closes the connection whether or not anything was sent, so the next request needs a
			// new GetRequest.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13622, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13623, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To Sends appropriate response TCP client from which we have already Requested for the service status or the request is
	 * processed by UI. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult- Whether the send request is processed without any error or with error. True means processed without errors.
	 * @param objServStatus- Service status object that needs to be sent to DCA UI for processing.
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean SendResponse(boolean bReqResult, EnServiceStatus objServStatus)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		GetServiceErrStatusOutputParam objOutputParam = null;
		try
		{
			// The service status is required. A null status returns false before anything is
			// written, and the finally block still closes the connection.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(15010, "SendResponse(bool, ServiceStatus) : Connection to current client is closed, can not send response");
				return false;
			}
			if (objServStatus == null)
			{
				m_objErrorInfo = new ErrorInfo(15011, "SendResponse(bool, ServiceStatus) : (objServStatus) Service status not set, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new GetServiceErrStatusOutputParam();
			objOutputParam.setServiceStatus(objServStatus);
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15012, expAll);
		}
		finally
		{
			// Close failures here overwrite any earlier error from this call, so only the last
			// failure is visible.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13607, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13618, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}
	
	
	/**
	 * Sends appropriate response TCP client from which we have already Requested for the UI login status. 
	 * The JSON string for the response will be prepared and sent to the socket accordingly.
	 * @param bResult
	 * @param enOutputParam
	 * @return
	 */
	public boolean SendResponse(boolean bResult, EnLoginResult enOutputParam)
	{
		String sDataToSend = null;
		try
		{
			// The login result has no null check. Gson writes an enum as its serialized name in a
			// JSON string and writes null as the literal null. That text becomes the output
			// parameters directly, with no wrapper object.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(19555, "SendResponse(boolean, EnLoginResult) : Connection to current client is closed, can not send response");
				return false;
			}
			MethodResponse objResponse = new MethodResponse();
			Gson objGson = new Gson();
			objResponse.setMethodRes(bResult);
			objResponse.setOutputParams(objGson.toJson(enOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19556, expAll);
		}
		finally
		{
			// The connection is always closed here. A login reply cannot be followed by another
			// response on the same socket.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13640, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13639, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}
	/**
	 * Send JSON format of the EnJobResult object to UI
	 * @param bResult
	 * @param enOutputParam
	 * @return
	 */
	public boolean SendResponse(boolean bResult, EnJobResult enOutputParam)
	{
		String sDataToSend = null;
		try
		{
			// Same shape as the login overload: the enum itself is serialized as the output
			// parameters, with separate error codes.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(19560, "SendResponse(boolean, EnJobResult) : Connection to current client is closed, can not send response");
				return false;
			}
			MethodResponse objResponse = new MethodResponse();
			Gson objGson = new Gson();
			objResponse.setMethodRes(bResult);
			objResponse.setOutputParams(objGson.toJson(enOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19561, expAll);
		}
		finally
		{
			// Closes the connection after the job-result reply, whatever the outcome of the send.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13642, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13641, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To Sends appropriate response TCP client from which we have already Requested for the start or stop or restart device search request or the
	 * request is processed by UI. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult true if operation is successful, false otherwise
	 * @param objDevSearchOutput device search UI Operation Result Enum
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean SendResponse(boolean bReqResult, EnDevSearchOpResult objDevSearchOutput)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		DeviceSearchOutputParam objOutputParam = null;
		try
		{
			// The search result is required. A null one returns false, and the connection is
			// closed unanswered.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(15007, "SendResponse(bool, DevSearchOpResult) : Connection to current client is closed, can not send response");
				return false;
			}
			if (objDevSearchOutput == null)
			{
				m_objErrorInfo = new ErrorInfo(15008, "SendResponse(bool, DevSearchOpResult) : (objDevSearchOutput) Device search output not set, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new DeviceSearchOutputParam();
			// The enum goes inside a DeviceSearchOutputParam, so the nested JSON is an object
			// holding it, not a bare string.
			objOutputParam.setDevSearchResult(objDevSearchOutput);
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15009, expAll);
		}
		finally
		{
			// Error codes 13606 and 13619 identify a close failure after a device-search reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13606, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13619, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To Send appropriate response TCP client from which we have already Requested for the IsDeviceSearching request or the request is processed
	 * by UI. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult- Whether the send request is processed without any error or with error. True means processed without errors.
	 * @param bDeviceSearching- devie search status. True means device search is running.
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean SendIsDevSerchingResponse(boolean bReqResult, boolean bDeviceSearching)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		IsDeviceSearchingOutputParam objOutputParam = null;
		try
		{
			// Both flags are primitives, so only the connection is checked. bReqResult goes in the
			// outer response and bDeviceSearching in the nested output object.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(15005, "SendResponse(bool, bool) : Connection to current client is closed, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new IsDeviceSearchingOutputParam();
			objOutputParam.setDeviceSearching(bDeviceSearching);
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15006, expAll);
		}
		finally
		{
			// Closes the connection after the search-status reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13605, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13620, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To Send appropriate response TCP client for a request which has no output parameters. The JSON string for the response will be prepared
	 * and sent to the socket accordingly.
	 * 
	 * @param bReqResult- Whether the send request is processed without any error or with error. True means processed without errors.
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean SendResponse(boolean bReqResult)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		try
		{
			// OutputParams is never set here, so the response carries only the result flag. This
			// overload serves requests whose answer has no data.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(15016, "SendResponse(bool) : Connection to current client is closed, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objResponse.setMethodRes(bReqResult);
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15017, expAll);
		}
		finally
		{
			// Closes the connection after the flag-only reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13609, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13621, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}
	
	/**
	 * Use to send quick update running status response.
	 * 
	 * @param bReqResult
	 *            true if operation is successful, false otherwise.
	 * @param bQkUpdtRuning
	 *            queck update running status is stored here.
	 * @return 
	 *         true send response success, false in failure.
	 */
	public boolean SendIsQkUpdtRuningResp(boolean bReqResult, boolean bQkUpdtRuning)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		IsQuickUpdateRunningOutputParam objOutputParam = null;
		try
		{
			// Same shape as the device-search status reply, with the quick-update flag in the
			// nested output object.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(16452, "SendResponse(bool, bool) : Connection to current client is closed, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new IsQuickUpdateRunningOutputParam();
			objOutputParam.setQuickUpdateRunning(bQkUpdtRuning);
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(16453, expAll);
		}
		finally
		{
			// Closes the connection after the quick-update reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13624, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13625, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To Send appropriate response TCP client from which we have already Requested for the change device comm request or the request is processed
	 * by UI. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult true if operation is successful, false otherwise
	 * @param enDevCommResult status of dev comm change operation
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean SendResponse(boolean bReqResult, EnDevCommRes enDevCommResult)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		ChangeDevCommSettingOpParam objOutputParam = null;
		try
		{
			// Logged at Debug both at the start and on completion, so a start line with no
			// completion line marks a failure between them. Unlike most overloads, enDevCommResult
			// is not checked for null and is placed in the output object as given.
			DCALogManager.Debug("DCA TCP Server\tMethod SendResponse(bReqResult: " + bReqResult+ ", EnDevCommRes: "+ enDevCommResult + ") starting.");
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(19015, "SendResponse(bool, EnDevCommRes) : Connection to current client is closed, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new ChangeDevCommSettingOpParam();
			objOutputParam.setDevCommResult(enDevCommResult);
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tMethod SendResponse(bReqResult: " + bReqResult+ ", EnDevCommRes: "+ enDevCommResult + ") completed.");
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19016, expAll);
		}
		finally
		{
			// Closes the connection after the communication-setting reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13632, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13633, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}
	
	/**
	 * To Send appropriate response TCP client from which we add counter job request or the request is processed
	 * by UI. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * @param bReqResult- Whether the send request is processed without any error or with error. True means processed without errors.
	 * @param objOutputParam - Transfer data object for storing output information from internal Methods.
	 * @return - true if operation is successful, false otherwise.
	 */
	public boolean SendResponse(boolean bReqResult, CounterJobResultOutputParam objOutputParam)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		try
		{
			// The caller's output object is serialized directly as the nested output parameters,
			// with no wrapper. A null one is refused before anything is written.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(19309, "SendResponse(bool, AddCounterJobOutputParam) : Connection to current client is closed, can not send response");
				return false;
			}
			if (objOutputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(19311, "SendResponse(bool, AddCounterJobOutputParam) : invalid input parameter. (AddCounterJobOutputParam == null)");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19310, expAll);
		}
		finally
		{
			// Error codes 13634 and 13635 identify a close failure after a counter-job reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13634, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13635, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To Send appropriate response TCP client from which we have already Requested for the EmailManagedDevice request or the request is processed
	 * by UI. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult true if operation is successful, false otherwise. 
	 * @param objOutputParam - Transfer data object for storing output information from internal Methods.
	 * @return
	 */
	public boolean SendResponse(boolean bReqResult, EmailManagedDeviceOutputParams objOutputParam)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		try
		{
			// Error codes 17459, 17652 and 17653, and the close codes 13636 and 13637, are shared
			// with the SetDCADeviceData and GetDCADeviceData overloads. The code alone cannot show
			// which of the three failed; the message text can.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(17459, "SendResponse(boolean, EmailManagedDeviceOutputParams) : Connection to current client is closed, can not send response");
				return false;
			}
			if (objOutputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(17652, "SendResponse(boolean, EmailManagedDeviceOutputParams) : invalid input parameter. (EmailManagedDeviceOutputParams == null)");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(17653, expAll);
		}
		finally
		{
			// Closes the connection after the email-registration reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13636, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13637, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To Send appropriate response to TCP client from which we have already Requested for the ChangeCSRCCommSetting request or the request is processed
	 * by UI. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult true if operation is successful, false otherwise
	 * @param enChangeCSRCCommResult status of CSRC Comm change operation
	 * @return Whether the operation is completed without any error or not
	 */
	public boolean SendResponse(boolean bReqResult, EnChangeCSRCCommResult enChangeCSRCCommResult)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		ChangeCSRCCommSettingOpParam objOutputParam = null;
		try
		{
			// The CSRC result is required. It is wrapped in a ChangeCSRCCommSettingOpParam before
			// being nested as JSON.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(19530, "SendResponse(bool, ChangeCSRCCommResult) : Connection to current client is closed, can not send response");
				return false;
			}
			if (enChangeCSRCCommResult == null)
			{
				m_objErrorInfo = new ErrorInfo(19531, "SendResponse(bool, ChangeCSRCCommResult) : (enChangeCSRCCommResult) Change CSRC Communication result not set, can not send response");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objOutputParam = new ChangeCSRCCommSettingOpParam();
			objOutputParam.setDevCommResult(enChangeCSRCCommResult);
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19532, expAll);
		}
		finally
		{
			// Closes the connection after the CSRC reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13614, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13638, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}
	
	/**
	 * To Send appropriate response to TCP client from which we have already Requested for the SetDCADeviceData request or the request is processed
	 * by 3rd party.  The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult true if operation is successful, false otherwise. 
	 * @param objOutputParam - Transfer data object for storing output information from internal Methods.
	 * @return
	 */
	public boolean SendResponse(boolean bReqResult, SetDCADeviceDataOutputParams objOutputParam)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		try
		{
			// Uses the same error codes as the EmailManagedDevice and GetDCADeviceData overloads,
			// so the message text is what identifies this overload.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(17459, "SendResponse(boolean, SetDCADeviceDataOutputParams) : Connection to current client is closed, can not send response");
				return false;
			}
			if (objOutputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(17652, "SendResponse(boolean, SetDCADeviceDataOutputParams) : Invalid output parameter. (SetDCADeviceDataOutputParams == null)");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(17653, expAll);
		}
		finally
		{
			// Closes the connection after the SetDCADeviceData reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13636, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13637, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}
	
	/**
	 * To Send appropriate response to TCP client from which we have already Requested for the GetDCADeviceData request or the request is processed
	 * by 3rd party. The JSON string for the response will be prepared and sent to the socket accordingly.
	 * 
	 * @param bReqResult true if operation is successful, false otherwise. 
	 * @param objOutputParam - Transfer data object for storing output information from internal Methods.
	 * @return
	 */
	public boolean SendResponse(boolean bReqResult, GetDCADeviceDataOutputParams objOutputParam)
	{
		Gson objGson = null;
		MethodResponse objResponse = null;
		String sDataToSend = null;
		try
		{
			// Same checks and nesting as the SetDCADeviceData overload, with the caller's output
			// object serialized directly.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(17459, "SendResponse(boolean, GetDCADeviceDataOutputParams) : Connection to current client is closed, can not send response");
				return false;
			}
			if (objOutputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(17652, "SendResponse(boolean, GetDCADeviceDataOutputParams) : invalid output parameter. (GetDCADeviceDataOutputParams == null)");
				return false;
			}
			objResponse = new MethodResponse();
			objGson = new Gson();
			objResponse.setMethodRes(bReqResult);
			objResponse.setOutputParams(objGson.toJson(objOutputParam));
			sDataToSend = objGson.toJson(objResponse);
			if (SendDataToSocket(sDataToSend) == false)
			{// Failed to send data on socket
				return false;
			}
			return true;
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(17653, expAll);
		}
		finally
		{
			// Closes the connection after the GetDCADeviceData reply.
			if (m_tcpClient != null)
			{
				try
				{
					m_tcpClient.close();
				}
				catch (IOException expIO)
				{
					m_objErrorInfo = new ErrorInfo(13636, expIO);
				}
				catch (Exception ex)
				{
					m_objErrorInfo = new ErrorInfo(13637, ex);
				}
				m_tcpClient = null;
			}
		}
		return false;
	}

	/**
	 * To send string data on TCP stream to the current client
	 * 
	 * @param sData- String that is required to get send to TCP Stream
	 * @return Whether the operation is completed without any error or not
	 */
	private boolean SendDataToSocket(String sData)
	{
		PrintWriter outputStream = null;
		try
		{
			// Checked again here even though every caller tests it first, because this method is
			// the last step before the socket is written.
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(15002, "SendDataToSocket : Connection to current client is closed, can not send data");
				return false;
			}
			if (sData == null || sData.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(15003, "SendDataToSocket : (sData) Data to send is null, can not send data");
				return false;
			}
			// Unlike GetRequest, which logs only the request length, the full response text is
			// logged at Trace level.
			DCALogManager.Trace("DCA TCP Server\tSendDataToSocket(): data send to client: " + sData);
			// Autoflush makes println flush at once. The writer is not closed, because closing it
			// would close the socket's stream; the calling Send method closes the socket in its
			// finally block. PrintWriter records write failures in its error flag instead of
			// throwing, so the IOException branch below is reached through getOutputStream or
			// shutdownOutput.
			outputStream = new PrintWriter(m_tcpClient.getOutputStream(), true);
			// println appends the platform line separator, so the response is a single line,
			// matching the one-line framing ReadDataFromSocket expects for requests.
			outputStream.println(sData);
			m_tcpClient.shutdownOutput();// Signal end of data to the client
			return true;
		}
		catch (IOException expIO)
		{
			m_objErrorInfo = new ErrorInfo(13604, expIO);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15004, expAll);
		}
		return false;
	}

	/**
	 * Accepts the next client and applies the stored receive timeout. It returns true with a
	 * connection in m_tcpClient, true with m_tcpClient null when the accept timeout passes with no
	 * client, and false with m_objErrorInfo set on any other failure. GetRequest relies on this
	 * three-way result.
	 */
	private boolean GetClientConnection()
	{
		try
		{
			if (m_objServerSocket == null)
			{
				m_objErrorInfo = new ErrorInfo(15000, "GetClientConnection : Server not initialized yet, Please initialize the server first");
				return false;
			}
			// Blocks for up to the listener's SO_TIMEOUT, or indefinitely when none was set, as
			// with the one-argument StartServer.
			m_tcpClient = m_objServerSocket.accept();
			if (m_tcpClient != null)
			{
				// A zero receive timeout is not applied. If setSoTimeout throws, m_tcpClient is
				// already set, false is returned, and the next GetRequest closes that socket.
				if (m_nRecvTimeout > 0)
				{
					m_tcpClient.setSoTimeout(m_nRecvTimeout);
				}
			}
			return true;
		}
		catch (SecurityException expSecurity)
		{
			m_objErrorInfo = new ErrorInfo(13601, expSecurity);
		}
		catch (IllegalBlockingModeException expBlocking)
		{
			m_objErrorInfo = new ErrorInfo(13602, expBlocking);
		}
		catch (SocketException expSocket)
		{
			m_objErrorInfo = new ErrorInfo(13600, expSocket);
		}
		catch (SocketTimeoutException expTimeOut)
		{
			// Do nothing, As Tcp Server is trying for accept
			// Time out in between, will try to continue....., Currently the only way to do this ---> ServerSocket.SetSoTimeout
			m_tcpClient = null;
			// SocketTimeoutException is not a subclass of SocketException, so the branch above
			// does not catch it and an accept timeout arrives here. GetRequest turns this true
			// result with a null client into None.
			return true;
		}
		catch (IOException expIO)
		{
			m_objErrorInfo = new ErrorInfo(13603, expIO);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15001, expAll);
		}
		return false;
	}

	/**
	 * Reads one request line from the current connection. It returns the trimmed line, an empty
	 * string when the receive timeout passes before a full line arrives, or null with
	 * m_objErrorInfo set on other failures.
	 */
	private String ReadDataFromSocket()
	{
		String sReadData = null;
		BufferedReader inStream = null;
		try
		{
			if (m_tcpClient == null)
			{
				m_objErrorInfo = new ErrorInfo(15020, "ReadDataFromSocket : Connection to current client is closed, can not read data");
				return null;
			}
			// Create a stream to read from the client
			inStream = new BufferedReader(new InputStreamReader(m_tcpClient.getInputStream()));
			// The line ends at a line feed, a carriage return, a carriage return followed by a
			// line feed, or end of stream. A client must end its request one of these ways within
			// the receive timeout.
			sReadData = inStream.readLine();// Reading only 1 line from stream
			// trim removes leading and trailing spaces and control characters, so a line of only
			// spaces becomes an empty string, which GetRequest treats like a timeout and reports
			// as None.
			sReadData = (sReadData == null) ? "" : sReadData.trim();// Making sure that no extra white space is present than remove it
			return sReadData;
		}
		catch (SocketTimeoutException expTimeOut)
		{// if read time exceeded return empty string. (Command received, but no more data yet)
			// SocketTimeoutException is caught before IOException because it is a subclass.
			// Reordering the branches would turn read timeouts into errors with a null return.
			DCALogManager.Info("DCA TCP Server\tSocketTimeoutException exception is occured in method ReadDataFromSocket. (return empty string)");
			DCALogManager.Debug("DCA TCP Server\tMethod ReadDataFromSocket completed.");
			return "";
		}
		catch (IOException exoIO)
		{
			m_objErrorInfo = new ErrorInfo(13610, exoIO);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15021, expAll);
		}
		return null;
	}

	/**
	 * Decodes a setting-change request into the caller's list. The list is an out parameter whose
	 * contents are replaced, so the caller must pass a mutable list.
	 */
	private boolean GetSettingChangeInputParam(String sJSONData, List<EnDCASetting> lstDCASetting)
	{
		Gson objGson = null;
		NotifySettingChangeInputParam objSettingParam = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13802, "GetSettingChangeInputParam : (sJSONData) Jason data is null, can not retrive setting list from it");
				return false;
			}
			// The raw JSON is logged before the out-parameter check, so it appears in the log even
			// when the call then fails.
			DCALogManager.Debug("DCA TCP Server\tGetSettingChangeInputParam(): sJSONData: " + sJSONData);
			if (lstDCASetting == null)
			{
				m_objErrorInfo = new ErrorInfo(15028, "GetSettingChangeInputParam : (lstDCASetting) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			objGson = new Gson();
			objSettingParam = objGson.fromJson(sJSONData, NotifySettingChangeInputParam.class);
			// The list is cleared before the new entries are added. If getDCASetting yields null,
			// addAll throws after the clear, the list is left empty, and false is returned under
			// 15029.
			lstDCASetting.clear();
			lstDCASetting.addAll(objSettingParam.getDCASetting());
			DCALogManager.Debug("DCA TCP Server\tGetSettingChangeInputParam(): lstDCASetting: " + lstDCASetting);
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jason string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13803, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15029, expAll);
		}
		return false;
	}

	/**
	 * Decodes a device-search request and passes its restart flag out through the caller's
	 * DataType holder.
	 */
	private boolean GetDeviceSearchInputParam(String sJSONData, DataType<Boolean> objRestartSearch)
	{
		Gson objGson = null;
		DeviceSearchInputParam objDevSearchParam = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13804, "GetDeviceSearchInputParam : (sJSONData) Jason data is null, can not retrive setting list from it");
				return false;
			}
			if (objRestartSearch == null)
			{
				m_objErrorInfo = new ErrorInfo(15030, "GetDeviceSearchInputParam : (objRestartSearch) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetDeviceSearchInputParam(): sJSONData: " + sJSONData);
			objGson = new Gson();
			objDevSearchParam = objGson.fromJson(sJSONData, DeviceSearchInputParam.class);
			// The holder is needed because Java passes references by value, so a plain Boolean
			// parameter could not carry the flag back to GetRequest's caller.
			objRestartSearch.setValue(objDevSearchParam.getRestartSearch());
			DCALogManager.Debug("DCA TCP Server\tGetDeviceSearchInputParam(): Device RestartSearch Value: " + objDevSearchParam.getRestartSearch());
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if json string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13805, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15031, expAll);
		}
		return false;
	}

	/**
	 * Decodes an add-managed-device request into three caller-owned holders: SNMP details through
	 * MakeCopyOf on objSnmpInfo, and the IP address and ERP ID through their DataType holders.
	 * objSnmpInfo and objIPAddress are checked; objERPID is used as given.
	 */
	private boolean GetAddMngDeviceInputParam(String sJSONData, SNMPInformation objSnmpInfo, DataType<String> objIPAddress, DataType<String> objERPID)
	{
		Gson objGson = null;
		AddMngDevInputParam objAddMngDevParam = null;
		SNMPInformation objTempInfo = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13806, "GetAddMngDeviceInputParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
				return false;
			}
			if (objSnmpInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(15032, "GetAddMngDeviceInputParam : (objSnmpInfo) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			if (objIPAddress == null)
			{
				m_objErrorInfo = new ErrorInfo(15033, "GetAddMngDeviceInputParam : (objIPAddress) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetAddMngDeviceInputParam(): sJSONData: " + sJSONData);
			objGson = new Gson();
			objAddMngDevParam = objGson.fromJson(sJSONData, AddMngDevInputParam.class);
			objTempInfo = objAddMngDevParam.getSnmpInfo();
			// The caller's SNMPInformation instance is updated in place, because the out parameter
			// itself cannot be reassigned to the parsed object.
			objSnmpInfo.MakeCopyOf(objTempInfo);
			objIPAddress.setValue(objAddMngDevParam.getIPAddress());
			objERPID.setValue(objAddMngDevParam.getERPID());
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jison string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13807, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15034, expAll);
		}
		return false;
	}

	
	/**
	 * Same decoding as the managed-device helper, parsed into AddUnMngDevInputParam, with no ERP
	 * ID to fill.
	 */
	private boolean GetAddUnMngDeviceInputParam(String sJSONData, SNMPInformation objSnmpInfo, DataType<String> objIPAddress)
	{
		Gson objGson = null;
		AddUnMngDevInputParam objAddMngDevParam = null;
		SNMPInformation objTempInfo = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13811, "GetAddUnMngDeviceInputParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
				return false;
			}
			if (objSnmpInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(16122, "GetAddUnMngDeviceInputParam : (objSnmpInfo) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			if (objIPAddress == null)
			{
				m_objErrorInfo = new ErrorInfo(16123, "GetAddUnMngDeviceInputParam : (objIPAddress) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetAddUnMngDeviceInputParam(): sJSONData: " + sJSONData);
			objGson = new Gson();
			objAddMngDevParam = objGson.fromJson(sJSONData, AddUnMngDevInputParam.class);
			objTempInfo = objAddMngDevParam.getSnmpInfo();
			objSnmpInfo.MakeCopyOf(objTempInfo);
			objIPAddress.setValue(objAddMngDevParam.getIPAddress());
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jison string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13812, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(16125, expAll);
		}
		return false;
	}
	
	/**
	 * Decodes a device communication change into SNMP details and a MAC address. It fills no IP
	 * address, so objIPAddress keeps its previous value for this request type.
	 */
	private boolean GetChangeDevCommSettingIpParam(String sJSONData, SNMPInformation objSnmpInfo, DataType<String> objMacAddress)
	{
		Gson objGson = null;
		ChangeDevCommSettingIpParam objAddMngDevParam = null;
		SNMPInformation objTempInfo = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13815, "GetChangeDevCommSettingIpParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
				return false;
			}
			if (objSnmpInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(15570, "GetChangeDevCommSettingIpParam : (objSnmpInfo) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			if (objMacAddress == null)
			{
				m_objErrorInfo = new ErrorInfo(15571, "GetChangeDevCommSettingIpParam : (objMacAddress) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetChangeDevCommSettingIpParam(): sJSONData: " + sJSONData);
			objGson = new Gson();
			objAddMngDevParam = objGson.fromJson(sJSONData, ChangeDevCommSettingIpParam.class);
			objTempInfo = objAddMngDevParam.getSnmpInfo();
			objSnmpInfo.MakeCopyOf(objTempInfo);
			objMacAddress.setValue(objAddMngDevParam.getMacAddress());

			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jison string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13816, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(15572, expAll);
		}
		return false;
	}

	/**
	 * Copies the three parsed fields (device ID, ERP ID, MachID) into the caller's object one by
	 * one, because the caller keeps its own instance. Any other fields of that object are left as
	 * they were.
	 */
	private boolean GetEmailManagedDeviceRegInputParam(String sJSONData, EmailManagedDeviceRegInputParams objRegInputParam)
	{	
		Gson objGson = null;
		EmailManagedDeviceRegInputParams objEmailMngDevRegInParam = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13817, "GetEmailManagedDeviceRegInputParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetEmailManagedDeviceRegInputParam(): sJSONData: " + sJSONData);
			if (objRegInputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(16697, "GetEmailManagedDeviceRegInputParam : (objRegInputParam) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			objGson = new Gson();
			objEmailMngDevRegInParam = objGson.fromJson(sJSONData, EmailManagedDeviceRegInputParams.class);
			objRegInputParam.setDeviceId(objEmailMngDevRegInParam.getDeviceId());
			objRegInputParam.setERPID(objEmailMngDevRegInParam.getERPID());
			objRegInputParam.setMachID(objEmailMngDevRegInParam.getMachID());
			// Logs the parsed object through its toString after the copy has succeeded.
			DCALogManager.Debug("DCA TCP Server\tGetEmailManagedDeviceRegInputParam(): objEmailMngDevRegInParam: " + objEmailMngDevRegInParam.toString());
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jason string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13818, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(16698, expAll);
		}
		return false;
	}

	/**
	 * Decodes a remove-managed-device request, copying the device ID and the delete-all flag into
	 * the caller's object.
	 */
	private boolean GetEmailRemoveManagedDeviceInputParam(String sJSONData, EmailRemoveManagedDeviceInputParam objInputParam)
	{	
		Gson objGson = null;
		EmailRemoveManagedDeviceInputParam objEmailMngDevRegInParam = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13819, "GetEmailRemoveManagedDeviceInputParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetEmailRemoveManagedDeviceInputParam(): sJSONData: " + sJSONData);
			if (objInputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(16700, "GetEmailRemoveManagedDeviceInputParam : (objInputParam) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			objGson = new Gson();
			objEmailMngDevRegInParam = objGson.fromJson(sJSONData, EmailRemoveManagedDeviceInputParam.class);
			objInputParam.setDeviceId(objEmailMngDevRegInParam.getDeviceId());
			objInputParam.setDeleteAllData(objEmailMngDevRegInParam.isDeleteAllData());
			DCALogManager.Debug("DCA TCP Server\tGetEmailRemoveManagedDeviceInputParam(): objEmailMngDevRegInParam: " + objEmailMngDevRegInParam.toString());
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jason string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13820, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(16701, expAll);
		}
		return false;
	}

	/**
	 * Decodes the attachment password into the caller's holder. Its empty-JSON and null-holder
	 * checks reuse codes 13815 and 15571 from GetChangeDevCommSettingIpParam, so the message text
	 * tells the two apart.
	 */
	private boolean GetChangeCSRCCommSettingIpParam(String sJSONData, DataType<String> objEmailAttachPswd)
	{
		Gson objGson = null;
		ChangeCSRCCommSettingIpParam objAddMngDevParam = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13815, "GetChangeCSRCCommSettingIpParam : (sJSONData) Jason data is null, can not retrive input parameters from it");
				return false;
			}			
			if (objEmailAttachPswd == null)
			{
				m_objErrorInfo = new ErrorInfo(15571, "GetChangeCSRCCommSettingIpParam : (objEmailAttachPswd) Should not be null as it is an out and necessary parameter for the method");
				return false;
			}
			// The JSON data holds the attachment password, so it is not written to the log
			DCALogManager.Debug("DCA TCP Server\tGetChangeCSRCCommSettingIpParam(): JSON data received.");
			objGson = new Gson();
			objAddMngDevParam = objGson.fromJson(sJSONData, ChangeCSRCCommSettingIpParam.class);
			
			// Only the password is taken from the parsed object; nothing else in it reaches the
			// caller.
			objEmailAttachPswd.setValue(objAddMngDevParam.getEmailAttachPswd());

			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jison string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13821, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(16219, expAll);
		}
		return false;
	}

	/**
	 * Copies five parsed fields into the caller's object: the data-type string, the device-field
	 * string, the include-third-party flag, the default flag and the target ID list.
	 */
	private boolean GetGetDCADeviceDataInputParam(String sJSONData, GetDCADeviceDataInputParam objInputParam)
	{	
		Gson objGson = null;
		GetDCADeviceDataInputParam objGetDCADeviceDataInParam = null;
		try
		{
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13822, "GetGetDCADeviceDataInputParam(String, GetDCADeviceDataInputParam): JSON data is null, can not retrive input parameters from it");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetGetDCADeviceDataInputParam(String, GetDCADeviceDataInputParam): JSON Data: " + sJSONData);
			if (objInputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(19564, "GetGetDCADeviceDataInputParam(String, GetDCADeviceDataInputParam): Input Parameter should not be null as it is a necessary parameter for the method");
				return false;
			}
			objGson = new Gson();
			objGetDCADeviceDataInParam = objGson.fromJson(sJSONData, GetDCADeviceDataInputParam.class);
			objInputParam.setDataTypeEnumString(objGetDCADeviceDataInParam.getDataTypeEnumString());
			objInputParam.setDeviceFieldEnumString(objGetDCADeviceDataInParam.getDeviceFieldEnumString());
			objInputParam.setIsInclude3rdDevice(objGetDCADeviceDataInParam.IsInclude3rdDevice());
			objInputParam.setIsDefaultDCA(objGetDCADeviceDataInParam.IsDefaultDCA());
			objInputParam.setTargetIDList(objGetDCADeviceDataInParam.getTargetIDList());
			// The caller's object is logged after the copy, so the log shows exactly what the
			// caller will receive.
			DCALogManager.Debug("DCA TCP Server\tGetGetDCADeviceDataInputParam(String, GetDCADeviceDataInputParam): GetDCADeviceDataInputParam: " + objInputParam.toString());
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jason string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13824, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19566, expAll);
		}
		return false;
	}
	
	/**
	 * 
	 * @param sJSONData source json data.
	 * @param objInputParam object that stores JSON to object conversion to Transfer data type.
	 * @return
	 */
	private boolean GetSetDCADeviceDataInputParam(String sJSONData, SetDCADeviceDataInputParam objInputParam)
	{	
		Gson objGson = null;
		SetDCADeviceDataInputParam objSetDCADeviceDataInParam = null;
		try
		{
			// An empty payload fails with 13823 before the out parameter is checked, so both
			// failure orders are fixed.
			if ((sJSONData == null) || (sJSONData.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(13823, "GetSetDCADeviceDataInputParam(String, SetDCADeviceDataInputParam): JSON data is null, can not retrive input parameters from it");
				return false;
			}
			DCALogManager.Debug("DCA TCP Server\tGetSetDCADeviceDataInputParam(String, SetDCADeviceDataInputParam): JSON data: " + sJSONData);
			if (objInputParam == null)
			{
				m_objErrorInfo = new ErrorInfo(19565, "GetSetDCADeviceDataInputParam(String, SetDCADeviceDataInputParam): Input parameter should not be null as it is a necessary parameter for the method");
				return false;
			}
			objGson = new Gson();
			objSetDCADeviceDataInParam = objGson.fromJson(sJSONData, SetDCADeviceDataInputParam.class);
			objInputParam.setDataTypeEnumString(objSetDCADeviceDataInParam.getDataTypeEnumString());
			// Each data part is stored only when its raw form is present. The stored value comes
			// from the matching FromJson getter, while the check tests the raw getter. An absent
			// part leaves the caller's corresponding field as it was.
			if(objSetDCADeviceDataInParam.getData() != null)
				objInputParam.setData(objSetDCADeviceDataInParam.getDataFromJson());
			if(objSetDCADeviceDataInParam.getDataKIP() != null)
				objInputParam.setDataKIP(objSetDCADeviceDataInParam.getDataKIPFromJson());
			if(objSetDCADeviceDataInParam.getThirdData() != null)
				objInputParam.setThirdData(objSetDCADeviceDataInParam.getThirdDataFromJson());						
			// Logged after all optional parts are copied, so the log entry reflects which parts
			// were present.
			DCALogManager.Debug("DCA TCP Server\tGetSetDCADeviceDataInputParam(String, SetDCADeviceDataInputParam): SetDCADeviceDataInputParam: " + objInputParam.toString());
			return true;
		}
		catch (JsonSyntaxException expJson)
		{// You will get this error if jason string created is not properly formed
			m_objErrorInfo = new ErrorInfo(13825, expJson);
		}
		catch (Exception expAll)
		{
			m_objErrorInfo = new ErrorInfo(19567, expAll);
		}
		return false;
	}	
}
