/*
 * Holds the service's tunable values, each starting from a field default and replaced only when
 * its element appears in the XML. JAXB does not call a setter for an element the file leaves out.
 * With PROPERTY access JAXB binds every public getter/setter pair, and the @XmlElement names fix
 * the capitalised element names. Without them the derived names would start in lower case, such as
 * tcpServerReceivePortNo, and existing files would stop matching.
 */
package kmbt.DCA.File.ConfigSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.File.AppSetting.EnLogLevel;


@XmlAccessorType(XmlAccessType.PROPERTY)

public class DCAServiceConfigSetupInfo {
	
	/**
	 * The 2010 default below survives whenever the file has no TcpServerReceivePortNo element.
	 */
	@XmlElement(name = "TcpServerReceivePortNo")
	public int getTcpServerReceivePortNo() {
		return m_nTcpServerReceivePortNo;
	}

	public void setTcpServerReceivePortNo(int nTcpServerReceivePortNo) {
		this.m_nTcpServerReceivePortNo = nTcpServerReceivePortNo;
	}


	/**
	 * Fields sit after their accessors throughout; placement has no effect on binding, since JAXB
	 * reaches the values only through the getters and setters.
	 */
	private int m_nTcpServerReceivePortNo = DCADef.DEF_CONFIG_TCPSERVERRECEIVEPORTNO;

	
	/**
	 * The receive and accept timeouts both default to 5000 but are separate elements and can be
	 * set independently.
	 */
	@XmlElement(name = "TcpServerRecTimeout")
	public int getTcpServerRecTimeout() {
		return m_nTcpServerRecTimeout;
	}

	public void setTcpServerRecTimeout(int nTcpServerRecTimeout) {
		this.m_nTcpServerRecTimeout = nTcpServerRecTimeout;
	}

	private int m_nTcpServerRecTimeout = DCADef.DEF_CONFIG_TCPSERVERRECTIMEOUT;

	
	/**
	 * The element name ServerAcceptTimeOut differs from the property name TCPServerAcceptTimeOut.
	 * Search settings files by the element name, not by the getter.
	 */
	@XmlElement(name = "ServerAcceptTimeOut")
	public int getTCPServerAcceptTimeOut() {
		return m_nTCPServerAcceptTimeOut;
	}

	public void setTCPServerAcceptTimeOut(int nTCPServerAcceptTimeOut) {
		this.m_nTCPServerAcceptTimeOut = nTCPServerAcceptTimeOut;
	}

	private int m_nTCPServerAcceptTimeOut = DCADef.DEF_CONFIG_SERVERACCEPTTIMEOUT;
	
	
	/**
	 * Being a primitive int, this value is never absent after loading, only defaulted to 1; the
	 * same holds for every int property in this class.
	 */
	@XmlElement(name = "JobFileReadInterval")
	public int getJobFileReadInterval() {
		return m_nJobFileReadInterval;
	}

	public void setJobFileReadInterval(int nJobFileReadInterval) {
		this.m_nJobFileReadInterval = nJobFileReadInterval;
	}

	private int m_nJobFileReadInterval = DCADef.DEF_CONFIG_JOBFILEREADINTERVAL;

	
	/**
	 * CounterHistDelInterval, OpeHistDelInterval and SendHistoryDeleteInterval all default to 6
	 * but are distinct properties and elements, so changing one leaves the others alone.
	 */
	@XmlElement(name = "CounterHistDelInterval")
	public int getCounterHistDelInterval() {
		return m_nCounterHistDelInterval;
	}

	public void setCounterHistDelInterval(int nCounterHistDelInterval) {
		this.m_nCounterHistDelInterval = nCounterHistDelInterval;
	}

	private int m_nCounterHistDelInterval = DCADef.DEF_CONFIG_COUNTERHISTDELINTERVAL;

	
	@XmlElement(name = "CSRCCommChkInterval")
	public int getCSRCCommChkInterval() {
		return m_nCSRCCommChkInterval;
	}

	public void setCSRCCommChkInterval(int nCSRCCommChkInterval) {
		this.m_nCSRCCommChkInterval = nCSRCCommChkInterval;
	}

	private int m_nCSRCCommChkInterval = DCADef.DEF_CONFIG_CSRCCOMMCHKINTERVAL;

	
	/**
	 * The child process stop timeout and both mail timeouts share the default 10000 but are read
	 * separately.
	 */
	@XmlElement(name = "ChildProcessStopTimeout")
	public int getChildProcessStopTimeout() {
		return m_nChildProcessStopTimeout;
	}

	public void setChildProcessStopTimeout(int nChildProcessStopTimeout) {
		this.m_nChildProcessStopTimeout = nChildProcessStopTimeout;
	}

	private int m_nChildProcessStopTimeout = DCADef.DEF_CONFIG_CHILDPROCESSSTOPTIMEOUT;

	
	/**
	 * Element and property both use the spelling MailSmptTimeout. Renaming the element would stop
	 * files written with this name from setting the value.
	 */
	@XmlElement(name = "MailSmptTimeout")
	public int getMailSmptTimeout() {
		return m_nMailSmptTimeout;
	}

	public void setMailSmptTimeout(int nMailSmptTimeout) {
		this.m_nMailSmptTimeout = nMailSmptTimeout;
	}

	private int m_nMailSmptTimeout = DCADef.DEF_CONFIG_MAILSMPTTIMEOUT;

	
	@XmlElement(name = "MailPopTimeout")
	public int getMailPopTimeout() {
		return m_nMailPopTimeout;
	}

	public void setMailPopTimeout(int nMailPopTimeout) {
		this.m_nMailPopTimeout = nMailPopTimeout;
	}

	private int m_nMailPopTimeout = DCADef.DEF_CONFIG_MAILPOPTIMEOUT;

	
	/**
	 * WINDOWS-31J is a charset name known to Java. The string is stored as given, with no check
	 * here that the running JVM supports it.
	 */
	@XmlElement(name = "MailEncoding")
	public String getMailEncoding() {
		return m_sMailEncoding;
	}

	public void setMailEncoding(String sMailEncoding) {
		this.m_sMailEncoding = sMailEncoding;
	}

	private String m_sMailEncoding = "WINDOWS-31J";

	
	@XmlElement(name = "OpeHistDelInterval")
	public int getOpeHistDelInterval() {
		return m_nOpeHistDelInterval;
	}
	
	public void setOpeHistDelInterval(int nOpeHistDelInterval) {
		this.m_nOpeHistDelInterval = nOpeHistDelInterval;
	}

	private int m_nOpeHistDelInterval = DCADef.DEF_CONFIG_OPEHISTDELINTERVAL;

	
	/**
	 * The default of 10 applies until the file supplies DeviceStatusCollectInterval; no bound is
	 * checked here.
	 */
	@XmlElement(name = "DeviceStatusCollectInterval")
	public int getDeviceStatusCollectInterval() {
		return m_nDeviceStatusCollectInterval;
	}
	
	public void setDeviceStatusCollectInterval(int nDeviceStatusCollectInterval) {
		this.m_nDeviceStatusCollectInterval = nDeviceStatusCollectInterval;
	}

	private int m_nDeviceStatusCollectInterval = DCADef.DEF_CONFIG_DEVICESTATUSCOLLECTINTERVAL;

	
	/**
	 * The retry count and retry interval pairs for alert data, app setting backup and device
	 * plugin auto update are independent values. Nothing here ties a count to its interval or
	 * bounds either.
	 */
	@XmlElement(name = "AlertDataRegRetryCnt")
	public int getAlertDataRegRetryCnt() {
		return m_nAlertDataRegRetryCnt;
	}
	
	public void setAlertDataRegRetryCnt(int nAlertDataRegRetryCnt) {
		this.m_nAlertDataRegRetryCnt = nAlertDataRegRetryCnt;
	}

	private int m_nAlertDataRegRetryCnt = DCADef.DEF_CONFIG_ALERTDATAREGRETRYCNT;

	
	@XmlElement(name = "AlertDataRegRetryInterval")
	public int getAlertDataRegRetryInterval() {
		return m_nAlertDataRegRetryInterval;
	}
	
	public void setAlertDataRegRetryInterval(int nAlertDataRegRetryInterval) {
		this.m_nAlertDataRegRetryInterval = nAlertDataRegRetryInterval;
	}

	private int m_nAlertDataRegRetryInterval = DCADef.DEF_CONFIG_ALERTDATAREGRETRYINTERVAL;

	
	@XmlElement(name = "AppSettingBackupRetryCount")
	public int getAppSettingBackupRetryCount() {
		return m_nAppSettingBackupRetryCount;
	}
	
	public void setAppSettingBackupRetryCount(int nAppSettingBackupRetryCount) {
		this.m_nAppSettingBackupRetryCount = nAppSettingBackupRetryCount;
	}

	private int m_nAppSettingBackupRetryCount = DCADef.DEF_CONFIG_APPSETTINGBACKUPRETRYCOUNT;

	
	@XmlElement(name = "AppSettingBackupRetryInterval")
	public int getAppSettingBackupRetryInterval() {
		return m_nAppSettingBackupRetryInterval;
	}
	
	public void setAppSettingBackupRetryInterval(int nAppSettingBackupRetryInterval) {
		this.m_nAppSettingBackupRetryInterval = nAppSettingBackupRetryInterval;
	}

	private int m_nAppSettingBackupRetryInterval = DCADef.DEF_CONFIG_APPSETTINGBACKUPRETRYINTERVAL;

	
	@XmlElement(name = "SendHistoryDeleteInterval")
	public int getSendHistoryDeleteInterval() {
		return m_nSendHistoryDeleteInterval;
	}
	
	public void setSendHistoryDeleteInterval(int nSendHistoryDeleteInterval) {
		this.m_nSendHistoryDeleteInterval = nSendHistoryDeleteInterval;
	}

	private int m_nSendHistoryDeleteInterval = DCADef.DEF_CONFIG_SENDHISTORYDELETEINTERVAL;

	
	/**
	 * Defaults to 1. Nothing in this class enforces a lower bound, so a 0 or negative value
	 * accepted from the file reaches callers unchanged.
	 */
	@XmlElement(name = "CounterJobCntrlerThreadCnt")
	public int getCounterJobCntrlerThreadCnt() {
		return m_nCounterJobCntrlerThreadCnt;
	}
	
	public void setCounterJobCntrlerThreadCnt(int nCounterJobCntrlerThreadCnt) {
		this.m_nCounterJobCntrlerThreadCnt = nCounterJobCntrlerThreadCnt;
	}
	
	private int m_nCounterJobCntrlerThreadCnt = DCADef.DEF_CONFIG_COUNTERJOBCNTRLERTHREADCNT;

	
	@XmlElement(name = "DevRegistInterval")
	public int getDevRegistInterval() {
		return m_nDevRegistInterval;
	}
	
	public void setDevRegistInterval(int nDevRegistInterval) {
		this.m_nDevRegistInterval = nDevRegistInterval;
	}
	
	private int m_nDevRegistInterval = DCADef.DEF_CONFIG_DEVREGISTINTERVAL;
	
	/**
	 * MaxFileSize and MaxBackupIndex default to 70 and 12. Neither is range-checked here.
	 */
	@XmlElement(name = "MaxFileSize")
	public int getMaxFileSize() {
		return m_nMaxFileSize;
	}

	public void setMaxFileSize(int nMaxFileSize) {
		this.m_nMaxFileSize = nMaxFileSize;
	}

	private int m_nMaxFileSize = DCADef.DEF_CONFIG_MAXFILESIZE;
	
	@XmlElement(name = "MaxBackupIndex")
	public int getMaxBackupIndex() {
		return m_nMaxBackupIndex;
	}

	public void setMaxBackupIndex(int nMaxBackupIndex) {
		this.m_nMaxBackupIndex = nMaxBackupIndex;
	}

	private int m_nMaxBackupIndex = DCADef.DEF_CONFIG_MAXBACKUPINDEX;
	
	/**
	 * An enum property: JAXB maps the element's text to an EnLogLevel constant. Its default comes
	 * from DCADef.DEF_CONFIG_LOGLEVEL rather than a literal, so changing that constant changes
	 * this default.
	 */
	@XmlElement(name = "LogLevel")
	public EnLogLevel getLogLevel() {
		return m_enLogLevel;
	}

	public void setLogLevel(EnLogLevel enLogLevel) {
		this.m_enLogLevel = enLogLevel;
	}

	private EnLogLevel m_enLogLevel = DCADef.DEF_CONFIG_LOGLEVEL;
	
	@XmlElement(name = "LogTransferDays")
	public int getLogTransferDays() {
		return m_nLogTransferDays;
	}

	public void setLogTransferDays(int nLogTransferDays) {
		this.m_nLogTransferDays = nLogTransferDays;
	}

	/**
	 * Default is -1, the only negative default in this class. Its meaning is decided by the code
	 * that reads it, not here.
	 */
	private int m_nLogTransferDays = DCADef.DEF_CONFIG_LOGTRANSFERDAYS;
	
	@XmlElement(name = "SNMPRetryCount")
	public int getSNMPRetryCount() {
		return m_nSNMPRetryCount;
	}

	public void setSNMPRetryCount(int nSNMPRetryCount) {
		this.m_nSNMPRetryCount = nSNMPRetryCount;
	}

	private int m_nSNMPRetryCount = DCADef.DEF_CONFIG_SNMPRETRYCOUNT;
	
	@XmlElement(name = "SNMPRetryTimeout")
	public int getSNMPRetryTimeout() {
		return m_nSNMPRetryTimeout;
	}

	public void setSNMPRetryTimeout(int nSNMPRetryTimeout) {
		this.m_nSNMPRetryTimeout = nSNMPRetryTimeout;
	}

	private int m_nSNMPRetryTimeout = DCADef.DEF_CONFIG_SNMPRETRYTIMEOUT;
	
	/**
	 * The default is a relative path with no leading slash, stored exactly as given.
	 */
	@XmlElement(name = "WebServicePath")
	public String getWebServicePath() {
		return m_sWebServicePath;
	}
	public void setWebServicePath(String sWebServicePath) {
		this.m_sWebServicePath = sWebServicePath;
	}
	
	private String m_sWebServicePath = "CSRC_DCA_WebIF/Service.asmx";
	
	
	/**
	 * Unlike the others, this field comes before its accessors; the order has no effect on
	 * binding.
	 */
	private int m_nOperHistSaveTerm = DCADef.DEF_CONFIG_OPERHISTSAVETERM;
	
	@XmlElement(name = "OperHistSaveTerm")
	public int getOperHistSaveTerm() {
		return m_nOperHistSaveTerm;
	}
	
	public void setOperHistSaveTerm(int nOperHistSaveTerm) {
		this.m_nOperHistSaveTerm = nOperHistSaveTerm;
	}

	
	/**
	 * The StartWait values (33, 7, 1, 18, 22 and 49 by default) are separate settings. Nothing
	 * here relates them or checks their order.
	 */
	@XmlElement(name = "DeviceExistCheckStartWait")
	public int getDeviceExistCheckStartWait() {
		return m_nDeviceExistCheckStartWait;
	}

	public void setDeviceExistCheckStartWait(int nDeviceExistCheckStartWait) {
		this.m_nDeviceExistCheckStartWait = nDeviceExistCheckStartWait;
	}

	private int m_nDeviceExistCheckStartWait = DCADef.DEF_CONFIG_DEVICEEXISTCHECKSTARTWAIT;

	
	@XmlElement(name = "DeviceStatusCollectStartWait")
	public int getDeviceStatusCollectStartWait() {
		return m_nDeviceStatusCollectStartWait;
	}

	public void setDeviceStatusCollectStartWait(int nDeviceStatusCollectStartWait) {
		this.m_nDeviceStatusCollectStartWait = nDeviceStatusCollectStartWait;
	}

	private int m_nDeviceStatusCollectStartWait = DCADef.DEF_CONFIG_DEVICESTATUSCOLLECTSTARTWAIT;

	
	@XmlElement(name = "CSRCJobPollingStartWait")
	public int getCSRCJobPollingStartWait() {
		return m_nCSRCJobPollingStartWait;
	}

	public void setCSRCJobPollingStartWait(int nCSRCJobPollingStartWait) {
		this.m_nCSRCJobPollingStartWait = nCSRCJobPollingStartWait;
	}

	private int m_nCSRCJobPollingStartWait = DCADef.DEF_CONFIG_CSRCJOBPOLLINGSTARTWAIT;
	
	
	@XmlElement(name = "OperHistDelStartWait")
	public int getOperHistDelStartWait() {
		return m_nOperHistDelStartWait;
	}

	public void setOperHistDelStartWait(int nOperHistDelStartWait) {
		this.m_nOperHistDelStartWait = nOperHistDelStartWait;
	}

	private int m_nOperHistDelStartWait = DCADef.DEF_CONFIG_OPERHISTDELSTARTWAIT;
	
	
	/**
	 * The element name SenHistDelStartWait is abbreviated differently from the
	 * SendHistoryDeleteInterval property, so match by the exact element name when editing files.
	 */
	@XmlElement(name = "SenHistDelStartWait")
	public int getSenHistDelStartWait() {
		return m_nSenHistDelStartWait;
	}

	public void setSenHistDelStartWait(int nSenHistDelStartWait) {
		this.m_nSenHistDelStartWait = nSenHistDelStartWait;
	}

	private int m_nSenHistDelStartWait = DCADef.DEF_CONFIG_SENHISTDELSTARTWAIT;

	
	/**
	 * Likewise CntrHistDelStartWait is spelled differently from CounterHistDelInterval; each binds
	 * only to its own element.
	 */
	@XmlElement(name = "CntrHistDelStartWait")
	public int getCntrHistDelStartWait() {
		return m_nCntrHistDelStartWait;
	}

	public void setCntrHistDelStartWait(int nCntrHistDelStartWait) {
		this.m_nCntrHistDelStartWait = nCntrHistDelStartWait;
	}

	private int m_nCntrHistDelStartWait = DCADef.DEF_CONFIG_CNTRHISTDELSTARTWAIT;

	/**
	 * The default is a fixed literal string and is replaced only if the file supplies
	 * DummySerialDCA.
	 */
	@XmlElement(name = "DummySerialDCA")
	public String getDummySerialDCA() {
		return m_sDummySerialDCA;
	}

	public void setDummySerialDCA(String sDummySerialDCA) {
		this.m_sDummySerialDCA = sDummySerialDCA;
	}

	private String m_sDummySerialDCA = "dummySerialDCA";
	
	
	/**
	 * The default of 900000 is far larger than the other timeouts here; it is read like them, with
	 * no bound applied.
	 */
	@XmlElement(name = "WebIFCommSoTimeout")
	public int getWebIFCommSoTimeout() {
		return m_nWebIFCommSoTimeout;
	}

	public void setWebIFCommSoTimeout(int nWebIFCommSoTimeout) {
		this.m_nWebIFCommSoTimeout = nWebIFCommSoTimeout;
	}

	private int m_nWebIFCommSoTimeout = DCADef.DEF_CONFIG_WEBIFCOMMSOTIMEOUT;
	
	
	/**
	 * The send and receive timeouts both default to 60000 and are configured through separate
	 * elements.
	 */
	@XmlElement(name = "DCATcpClientLibSendTimeout")
	public int getDCATcpClientLibSendTimeout() {
		return m_nDCATcpClientLibSendTimeout;
	}

	public void setDCATcpClientLibSendTimeout(int nDCATcpClientLibSendTimeout) {
		this.m_nDCATcpClientLibSendTimeout = nDCATcpClientLibSendTimeout;
	}

	private int m_nDCATcpClientLibSendTimeout = DCADef.DEF_CONFIG_DCATCPCLIENTLIBSENDTIMEOUT;
	
	
	@XmlElement(name = "DCATcpClientLibRecvTimeout")
	public int getDCATcpClientLibRecvTimeout() {
		return m_nDCATcpClientLibRecvTimeout;
	}

	public void setDCATcpClientLibRecvTimeout(int nDCATcpClientLibRecvTimeout) {
		this.m_nDCATcpClientLibRecvTimeout = nDCATcpClientLibRecvTimeout;
	}

	private int m_nDCATcpClientLibRecvTimeout = DCADef.DEF_CONFIG_DCATCPCLIENTLIBRECVTIMEOUT;
	
	/**
	 * Defaults to 10000; this class only stores the value and never enforces it.
	 */
	@XmlElement(name = "MaxDeviceCount")
	public int getMaxDeviceCount() {
		return m_nMaxDeviceCount;
	}

	public void setMaxDeviceCount(int nMaxDeviceCount) {
		this.m_nMaxDeviceCount = nMaxDeviceCount;
	}

	private int m_nMaxDeviceCount = DCADef.DEF_CONFIG_MAXDEVICECOUNT;
	
	@XmlElement(name = "DevicePluginAutoUpdateRetryCount")
	public int getDevicePluginAutoUpdateRetryCount() {
		return m_nDevicePluginAutoUpdateRetryCount;
	}

	public void setDevicePluginAutoUpdateRetryCount(int nDevicePluginAutoUpdateRetryCount) {
		this.m_nDevicePluginAutoUpdateRetryCount = nDevicePluginAutoUpdateRetryCount;
	}

	private int m_nDevicePluginAutoUpdateRetryCount = DCADef.DEF_CONFIG_DEVICEPLUGINUPDATERETRYCOUNT;
	
	@XmlElement(name = "DevicePluginAutoUpdateRetryInterval")
	public int getDevicePluginAutoUpdateRetryInterval() {
		return m_nDevicePluginAutoUpdateRetryInterval;
	}

	public void setDevicePluginAutoUpdateRetryInterval(int nDevicePluginAutoUpdateRetryInterval) {
		this.m_nDevicePluginAutoUpdateRetryInterval = nDevicePluginAutoUpdateRetryInterval;
	}

	private int m_nDevicePluginAutoUpdateRetryInterval = DCADef.DEF_CONFIG_DEVICEPLUGINUPDATERETRYINTERVAL;
	
	/**
	 * Default 1440, independent of the retry interval above, which defaults to 1.
	 */
	@XmlElement(name = "DevicePluginAutoUpdateInterval")
	public int getDevicePluginAutoUpdateInterval() {
		return m_nDevicePluginAutoUpdateInterval;
	}

	public void setDevicePluginAutoUpdateInterval(int nDevicePluginAutoUpdateInterval) {
		this.m_nDevicePluginAutoUpdateInterval = nDevicePluginAutoUpdateInterval;
	}

	private int m_nDevicePluginAutoUpdateInterval = DCADef.DEF_CONFIG_DEVICEPLUGINUPDATEINTERVAL;
}
