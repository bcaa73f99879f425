/*
 * Builds SOAP request envelopes for several web-interface operations and returns them as XML text
 * without sending them, plus a hand-built XML fragment for the e-mail attachment password. Each
 * SOAP builder looks up the operation by name among the inherited operations and creates an
 * operation client only to read its options and SOAP version. It then wraps the request bean in a
 * default envelope through a private toEnvelope helper and serializes it. Builders never throw: a
 * failure stores an ErrorInfo in m_objErrorInfo and returns null, so callers check for null and
 * then read getErrorInfo. initialize separately loads the saved connection settings and builds a
 * configured stub.
 */
package kmbt.DCA.CSRCWebIF;

import javax.xml.namespace.QName;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.CSRCConnectSetup;
import kmbt.DCA.File.AppSetting.EmailAttachmentSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.databinding.ADBException;

/***************************************************************************
 * <PRE>
 * Project Name : DCA
 *
 * Package Name : kmbt.DCA.CSRCWebIF
 *
 * File Name    : SoapMsgCreator.java
 * </PRE>
 ***************************************************************************/

public class SoapMsgCreator extends ServiceStub {
	/**
	 * Member variables declaration for
	 * 
	 * 1. constants 2. static 3. instance
	 */
	private final String DEF_COOKIEID = "ASP.NET_SessionId";

	// SOAP Operation name array.
	private QName[] opNameArray = null;
	/** class variables declaration. */
	private ServiceStub m_objStub;

	/** Error information of the last failed operation. */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Method Name : getErrorInfo(): ErrorInfo<BR>
	 * <p>
	 * Description : This is a getter method to read the error information
	 * </p>
	 * <BR>
	 *
	 * @param None
	 *            .
	 * @return Error information.
	 */
	public ErrorInfo getErrorInfo() {
		// Only failure paths assign this, so it reflects the most recent failure and keeps its
		// value through later successful calls.
		return m_objErrorInfo;
	}

	/**
	 * Does nothing beyond the inherited constructor; initialize must be called to load connection
	 * settings and build m_objStub.
	 */
	public SoapMsgCreator() throws AxisFault {
	}
	/**
	 * Method Name : void initialize()<BR>
	 * <p>
	 * Description : This method is used to initialize all members.
	 * 
	 * 1. Get the saved CSRC connection information. 2. Create the service end
	 * point and stub object.
	 * </p>
	 * <BR>.
	 *
	 * @param None
	 *            .
	 * @exception None
	 * @return None.
	 */
	public void initialize() {
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCConnectSetup objConnSetting = null;
		try {
			objAppSetingSqliteMng = new SQLite_AppSettingManager();

			// Get CSRC connection settings.
			objConnSetting = objAppSetingSqliteMng.getCSRCConnect();
			// A null result means the settings manager failed, so its detail code and exception
			// are copied to keep the underlying cause visible, and no stub is created.
			if (objConnSetting == null) {
				m_objErrorInfo = new ErrorInfo(objAppSetingSqliteMng
						.getErrorInfo().getDetailErrorCode(),
						objAppSetingSqliteMng.getErrorInfo().getException());

				return;
			}
			// createStub also assigns m_objStub itself, so this stores the same instance again.
			m_objStub = createStub();
		} catch (Exception ex) {
			// Catches settings failures and the WebIFException thrown by createStub alike,
			// recording both under this one code.
			m_objErrorInfo = new ErrorInfo(18027, ex);
		}
	}
	/**
	 * Method Name : getKmSetDCADeviceDataSoapData(Object): String<BR>
	 * <p>
	 * Description : This method is used to create the SOAP message of the
	 * given device data request.
	 * </p>
	 * <BR>
	 *
	 * @param objkmSetDCADeviceData
	 *            device data request.
	 * @return SOAP message, or null on failure.
	 */
	public String getKmSetDCADeviceDataSoapData(Object objkmSetDCADeviceData) {
		String sSOAPData = null;
		String sName = null;

		try {
			// The runtime class name becomes both the operation name and the action suffix; for
			// example, a KmSetDCADeviceDataEX2170 argument yields the name
			// KmSetDCADeviceDataEX2170, and a null argument throws here and ends in the catch.
			sName = objkmSetDCADeviceData.getClass().getSimpleName();

			// Matches case-insensitively against the inherited operation list and returns null
			// when nothing matches.
			QName objQName = this.getQName(sName);
			// This client is never executed; it only supplies the options and the SOAP version URI
			// used to choose the factory.
			OperationClient _operationClient = this._serviceClient
					.createClient(objQName);
			_operationClient.getOptions().setAction(
					"http://webif.example/CSRemoteCare.WebIF/" + sName);
			_operationClient.getOptions().setExceptionToBeThrownOnSOAPFault(
					true);

			addPropertyToOperationClient(_operationClient,
					"whttp:queryParameterSeparator", "&");

			SOAPEnvelope env = null;

			// The helper casts the argument to KmSetDCADeviceDataEX2170, so an argument of any
			// other type fails with a ClassCastException and the method returns null.
			env = toEnvelopeSetDCADeviceData(getFactory(_operationClient
					.getOptions().getSoapVersionURI()),
					objkmSetDCADeviceData,
					optimizeContent(new QName(
							"http://webif.example/CSRemoteCare.WebIF/", sName)),
					new QName("http://webif.example/CSRemoteCare.WebIF/", sName));

			// Serializes the whole envelope, header and body, to XML text.
			sSOAPData = env.toString();
			if (sSOAPData == null || sSOAPData.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(
						16969,
						"SoapMsgCreator_getKmSetDCADeviceDataSoapData(): Invalid SOAP data generated.");
				return null;

			}

		} catch (Exception ex) {
			// Failures in lookup, client creation, envelope building or serialization all land
			// here under one code.
			m_objErrorInfo = new ErrorInfo(16808, ex);
			return null;
		}

		return sSOAPData;
	}
	/**
	 * Method Name : getKmSetDCAStatusSoap(KmSetDCAStatus): String<BR>
	 * <p>
	 * Description : This method is used to create the SOAP message of the
	 * given DCA status request.
	 * </p>
	 * <BR>
	 *
	 * @param objkmSetDCAStatus
	 *            DCA status request.
	 * @return SOAP message, or null on failure.
	 */
	public String getKmSetDCAStatusSoap(
			ServiceStub.KmSetDCAStatus objkmSetDCAStatus) {
		String sSOAPData = null;
		String sName = null;

		try {
			// The operation name is fixed here, unlike the device-data builder, which takes it
			// from the argument's class.
			sName = "KmSetDCAStatus";

			QName objQName = this.getQName(sName);
			OperationClient _operationClient = this._serviceClient
					.createClient(objQName);
			_operationClient.getOptions().setAction(
					"http://webif.example/CSRemoteCare.WebIF/" + sName);
			_operationClient.getOptions().setExceptionToBeThrownOnSOAPFault(
					true);

			addPropertyToOperationClient(_operationClient,
					"whttp:queryParameterSeparator", "&");

			SOAPEnvelope env = null;

			// Wraps the status bean under KmSetDCAStatus.MY_QNAME in a fresh envelope matching the
			// client's SOAP version.
			env = toEnvelopeetDCAStatus(getFactory(_operationClient
					.getOptions().getSoapVersionURI()), objkmSetDCAStatus,
					optimizeContent(new QName(
							"http://webif.example/CSRemoteCare.WebIF/", sName)),
					new QName("http://webif.example/CSRemoteCare.WebIF/", sName));

			sSOAPData = env.toString();
			if (sSOAPData == null || sSOAPData.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(
						16973,
						"SoapMsgCreator_getKmSetDCAStatusSoap(): Invalid SOAP data generated.");
				return null;

			}

		} catch (Exception ex) {
			// Any exception, including an AxisFault from the envelope helper, returns null with
			// this code.
			m_objErrorInfo = new ErrorInfo(18032, ex);
			return null;
		}

		return sSOAPData;
	}
	/**
	 * Method Name : getkmSetDCAInfoSoap(KmSetDCAInfo): String<BR>
	 * <p>
	 * Description : This method is used to create the SOAP message of the
	 * given DCA information request.
	 * </p>
	 * <BR>
	 *
	 * @param objKmSetDCAInfo
	 *            DCA information request.
	 * @return SOAP message, or null on failure.
	 */
	public String getkmSetDCAInfoSoap(ServiceStub.KmSetDCAInfo objKmSetDCAInfo) {
		String sSOAPData = null;
		String sName = null;

		try {
			// Same sequence as the status builder, with its own operation name and error codes.
			sName = "KmSetDCAInfo";
			QName objQName = this.getQName(sName);
			OperationClient _operationClient = this._serviceClient
					.createClient(objQName);
			_operationClient.getOptions().setAction(
					"http://webif.example/CSRemoteCare.WebIF/" + sName);
			_operationClient.getOptions().setExceptionToBeThrownOnSOAPFault(
					true);

			addPropertyToOperationClient(_operationClient,
					"whttp:queryParameterSeparator", "&");

			SOAPEnvelope env = null;

			// Produces an envelope whose body holds the info bean serialized under
			// KmSetDCAInfo.MY_QNAME.
			env = toEnvelopeSetDCAInfo(getFactory(_operationClient.getOptions()
					.getSoapVersionURI()), objKmSetDCAInfo,
					optimizeContent(new QName(
							"http://webif.example/CSRemoteCare.WebIF/", sName)),
					new QName("http://webif.example/CSRemoteCare.WebIF/", sName));

			sSOAPData = env.toString();
			if (sSOAPData == null || sSOAPData.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(
						17453,
						"SoapMsgCreator_getkmSetDCAInfoSoap(): Invalid SOAP data generated.");
				return null;

			}

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17456, ex);
			return null;
		}

		return sSOAPData;
	}
	/**
	 * Method Name : getKMSetDCABackupConfigSoap(KMSetDCABackupConfig): String<BR>
	 * <p>
	 * Description : This method is used to create the SOAP message of the
	 * given backup configuration request.
	 * </p>
	 * <BR>
	 *
	 * @param objkMSetDCABackupConfig
	 *            backup configuration request.
	 * @return SOAP message, or null on failure.
	 */
	public String getKMSetDCABackupConfigSoap(
			ServiceStub.KMSetDCABackupConfig objkMSetDCABackupConfig) {
		String sSOAPData = null;
		String sName = null;

		try {
			// Note the capital M in this operation name; getQName still finds it because the match
			// ignores case.
			sName = "KMSetDCABackupConfig";
			QName objQName = this.getQName(sName);
			OperationClient _operationClient = this._serviceClient
					.createClient(objQName);
			_operationClient.getOptions().setAction(
					"http://webif.example/CSRemoteCare.WebIF/" + sName);
			_operationClient.getOptions().setExceptionToBeThrownOnSOAPFault(
					true);

			addPropertyToOperationClient(_operationClient,
					"whttp:queryParameterSeparator", "&");

			SOAPEnvelope env = null;

			// Produces an envelope whose body holds the backup-config bean serialized under
			// KMSetDCABackupConfig.MY_QNAME.
			env = toEnvelopeSetDCABackupConfig(
					getFactory(_operationClient.getOptions()
							.getSoapVersionURI()), objkMSetDCABackupConfig,
					optimizeContent(new QName(
							"http://webif.example/CSRemoteCare.WebIF/", sName)),
					new QName("http://webif.example/CSRemoteCare.WebIF/", sName));

			sSOAPData = env.toString();

			if (sSOAPData == null || sSOAPData.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(
						18033,
						"SoapMsgCreator_getKMSetDCABackupConfigSoap(): Invalid SOAP data generated.");
				return null;

			}

		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18035, ex);
			return null;
		}

		return sSOAPData;
	}
	/**
	 * Method Name : getSetEmailAttachmentSettingSoap(EmailAttachmentSetting): String<BR>
	 * <p>
	 * Description : This method is used to create the XML data of the e-mail
	 * attachment setting with the marshaled attachment password.
	 * </p>
	 * <BR>
	 *
	 * @param objEmailAttachmentSetting
	 *            e-mail attachment setting.
	 * @return XML data, or null on failure.
	 */
	public String getSetEmailAttachmentSettingSoap(
			EmailAttachmentSetting objEmailAttachmentSetting) {
		String sSOAPData = null;
		StringBuilder sbValue = null;
		PasswordAdapter objPasswordAdapter = null;
		try {
			// Rejects a null setting, a null password and an empty password alike, before any XML
			// is built.
			if (objEmailAttachmentSetting == null
					|| objEmailAttachmentSetting.getAttachmentPassword() == null
					|| objEmailAttachmentSetting.getAttachmentPassword()
							.isEmpty()) {
				// Invalid input.
				m_objErrorInfo = new ErrorInfo(
						16221,
						"SoapMsgCreator_getSetEmailAttachmentSettingSoap(): Invalid input (objEmailAttachmentSetting).");

				return null;

			}

			sbValue = new StringBuilder();

			// The result has the form <EmailAttachmentSetting>, newline,
			// <Password>text</Password>, newline, </EmailAttachmentSetting>, using the platform
			// newline from DCADef.
			sbValue.append("<EmailAttachmentSetting>");
			sbValue.append(DCADef.DEF_NEWLINE);
			sbValue.append("<Password>");
			objPasswordAdapter = new PasswordAdapter();
			// The element text is whatever PasswordAdapter.marshal returns for the stored
			// password; an exception from marshal falls to the catch below.
			sbValue.append(objPasswordAdapter
					.marshal(objEmailAttachmentSetting.getAttachmentPassword()));
			sbValue.append("</Password>");
			sbValue.append(DCADef.DEF_NEWLINE);
			sbValue.append("</EmailAttachmentSetting>");

			sSOAPData = sbValue.toString();

			if (sSOAPData == null || sSOAPData.isEmpty()) {
				m_objErrorInfo = new ErrorInfo(
						18474,
						"SoapMsgCreator_getSetEmailAttachmentSettingSoap(): Invalid SOAP data generated.");
				return null;

			}

		} catch (Exception ex) {
			// Any exception while building the fragment returns null with this code.
			m_objErrorInfo = new ErrorInfo(19522, ex);
			return null;
		}

		return sSOAPData;
	}

	/**********************************************************************
	 *
	 * @NOTE: Private methods
	 *
	 **********************************************************************/

	/**
	 * Method Name : private QName getQName(String sName).
	 * <p>
	 * Description : Finds the operation whose local name matches the given
	 * name, ignoring case.
	 * </p>
	 *
	 * @param sName
	 *            operation name.
	 * @return QName of the operation, or null if not found.
	 */
	private QName getQName(String sName) {
		QName objQname = null;

		// With no operation table, no name can match, so the result is null.
		if (_operations != null) {
			for (int nCnt = 0; nCnt < _operations.length; nCnt++) {
				objQname = _operations[nCnt].getName();

				// Operations without a name are skipped rather than compared.
				if (objQname == null) {
					continue;
				}

				// Only the local part is compared, so the namespace is ignored; the first match in
				// array order wins.
				if (objQname.getLocalPart().compareToIgnoreCase(sName) == 0) {
					return objQname;
				}
			}

			return null;
		}
		return null;

	}

	/**
	 * Method Name : private ServiceStub createStub();<BR>
	 * <p>
	 * Description : This method is used to create and configure the stub
	 * object (session cookie ID, chunking and socket timeout).
	 * </p>
	 * <BR>
	 * .
	 *
	 * @exception WebIFException
	 * @return The configured stub object.
	 */
	private ServiceStub createStub() throws WebIFException {
		CSRCErrorInfo objErrorInfo = null;
		int nSocketTimeout = 0;
		try {

			// set parameters
			m_objStub = new ServiceStub("");
			// Turns off chunked transfer encoding for requests sent through this client.
			m_objStub._getServiceClient().getOptions()
					.setProperty("__CHUNKED__", Boolean.FALSE);
			// Supplies DEF_COOKIEID as the name of the session cookie to track.
			m_objStub._getServiceClient().getOptions()
					.setProperty("customCookieID", DEF_COOKIEID);

			// With session management on, the service client keeps the session across successive
			// calls through this stub.
			m_objStub._getServiceClient().getOptions().setManageSession(true);

			DCAServiceConfigSetting objConfigSetting = new DCAServiceConfigSetting();

			// The socket timeout comes from the service configuration file and not from the
			// connection settings loaded in initialize.
			nSocketTimeout = objConfigSetting.getConfigSetting()
					.getDCAServiceConfigSetupInfo().getWebIFCommSoTimeout();

			// Stored as a boxed Integer under the SO_TIMEOUT option key.
			m_objStub._getServiceClient().getOptions()
					.setProperty("SO_TIMEOUT", nSocketTimeout);

			return m_objStub;

		} catch (Exception ex) {
			// Any setup failure is wrapped with the DCA error type and this code, and initialize
			// records it again under its own code.
			objErrorInfo = new CSRCErrorInfo(EnErrorType.DCAErr, 18028, ex);

			throw new WebIFException(objErrorInfo);
		}
	}

	/**
	 * Method Name : private SOAPEnvelope toEnvelopeSetDCADeviceData(SOAPFactory
	 * factory, Object param, boolean optimizeContent, QName methodQName).
	 * </p>
	 * <BR>
	 * .
	 *
	 * @param SOAPFactory
	 *            factory, KmSetDCADeviceDataEX2170 object ,boolean ,QName.
	 * @exception AxisFault
	 * @return SOAPEnvelope.
	 */
	private SOAPEnvelope toEnvelopeSetDCADeviceData(SOAPFactory factory,
			Object param, boolean optimizeContent, QName methodQName)
			throws AxisFault {

		try {
			// getDefaultEnvelope gives an envelope with an empty body for the factory's SOAP
			// version; the request element becomes its only body child.
			SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
			// Casting here means a wrong argument type fails as a ClassCastException, which the
			// ADBException catch does not handle, so it propagates to the caller.
			KmSetDCADeviceDataEX2170 data = (KmSetDCADeviceDataEX2170) param;

			emptyEnvelope
					.getBody()
					.addChild(
							data.getOMElement(
									KmSetDCADeviceDataEX2170.MY_QNAME, factory));

			return emptyEnvelope;

		} catch (ADBException e) {
			// Turns bean serialization errors into an AxisFault so the caller's single catch
			// handles them.
			throw AxisFault.makeFault(e);
		}

	}

	/**
	 * Method Name : private SOAPEnvelope toEnvelopeetDCAStatus(SOAPFactory
	 * factory, KmSetDCAStatus param, boolean optimizeContent, QName methodQName).
	 * </p>
	 * <BR>
	 * .
	 *
	 * @param SOAPFactory
	 *            factory, KmSetDCAStatus object ,boolean ,QName.
	 * @exception AxisFault
	 * @return SOAPEnvelope.
	 */
	private SOAPEnvelope toEnvelopeetDCAStatus(SOAPFactory factory,
			KmSetDCAStatus param, boolean optimizeContent, QName methodQName)
			throws AxisFault {

		try {
			SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();

			emptyEnvelope
					.getBody()
					.addChild(
							param.getOMElement(KmSetDCAStatus.MY_QNAME,
									factory));

			// The optimizeContent and methodQName arguments are not consulted; the element name
			// comes from MY_QNAME.
			return emptyEnvelope;

		} catch (ADBException e) {
			throw AxisFault.makeFault(e);
		}

	}

	/**
	 * Method Name : private SOAPEnvelope toEnvelopeSetDCABackupConfig(SOAPFactory
	 * factory, KMSetDCABackupConfig param, boolean optimizeContent, QName methodQName).
	 * </p>
	 * <BR>
	 * .
	 *
	 * @param SOAPFactory
	 *            factory, KMSetDCABackupConfig object ,boolean ,QName.
	 * @exception AxisFault
	 * @return SOAPEnvelope.
	 */
	private SOAPEnvelope toEnvelopeSetDCABackupConfig(SOAPFactory factory,
			KMSetDCABackupConfig param, boolean optimizeContent,
			QName methodQName) throws AxisFault {

		try {
			SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();

			// The bean serializes itself into an element built by the same factory, so namespaces
			// match the envelope.
			emptyEnvelope.getBody().addChild(
					param.getOMElement(KMSetDCABackupConfig.MY_QNAME, factory));

			return emptyEnvelope;

		} catch (ADBException e) {
			throw AxisFault.makeFault(e);
		}

	}

	/**
	 * Method Name : private SOAPEnvelope toEnvelopeSetDCAInfo(SOAPFactory
	 * factory, KmSetDCAInfo param, boolean optimizeContent, QName methodQName).
	 * </p>
	 * <BR>
	 * .
	 *
	 * @param SOAPFactory
	 *            factory, KmSetDCAInfo object ,boolean ,QName.
	 * @exception AxisFault
	 * @return SOAPEnvelope.
	 */
	private SOAPEnvelope toEnvelopeSetDCAInfo(SOAPFactory factory,
			KmSetDCAInfo param, boolean optimizeContent, QName methodQName)
			throws AxisFault {

		try {
			SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();

			// Same pattern as the other helpers: default envelope, one body child, ADB errors
			// rethrown as AxisFault.
			emptyEnvelope.getBody().addChild(
					param.getOMElement(KmSetDCAInfo.MY_QNAME, factory));

			return emptyEnvelope;

		} catch (ADBException e) {
			throw AxisFault.makeFault(e);
		}

	}

	/**
	 * Method Name : private boolean optimizeContent(QName opName).
	 * <p>
	 * Description : Checks whether a particular SOAP operation specified by the
	 * opName parameter is designated as the transportation of binary data.
	 * </p>
	 * <BR>
	 * .
	 *
	 * @param opName
	 *            SOAP Operation .
	 * @return true if the SOAP operation is associated with the transportation
	 *         of the binary data; otherwise false.
	 */
	private boolean optimizeContent(QName opName) {
		// With no operation array, no operation counts as carrying binary content.
		if (opNameArray == null) {
			return false;
		}
		for (int i = 0; i < opNameArray.length; i++) {
			// QName equality compares namespace URI and local part, so both must match exactly,
			// unlike getQName.
			if (opName.equals(opNameArray[i])) {
				return true;
			}
		}
		return false;
	}

}
