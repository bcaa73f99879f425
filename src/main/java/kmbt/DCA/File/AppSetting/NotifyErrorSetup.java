/*
 * Binds the error-notification section of the setting XML. It groups retry-error, service-error
 * and CSRC communication-error notification settings with the send-to address setup, each read and
 * written through accessor pairs. propOrder lists the getter-derived property names
 * (retryNotifyErrorInfo, and so on), while @XmlElement gives the shorter XML names
 * (RetryNotifyErr, ServiceErrNotify, CSRCCommErrNotify, SendToAddress). Every sub-object stays
 * null when its element is absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The Class NotifyErrorSetup.
 */
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "retryNotifyErrorInfo", "serviceErrorNotifyInfo", "CSRCCommErrorNotifyInfo" , "sendToAddressSetupInfo"} )
public class NotifyErrorSetup {
	
	/** The retry notify error info. */
	private RetryNotifyError 			m_objRetryNotifyError;
	
	/** The service error info. */
	private ServiceErrorNotify 			m_objServiceErrorNotify;
	
	/** The CSRC comm error info. */
	private CSRCCommErrorNotify 		m_objCSRCCommErrorNotify;
	
	/** The send-to address setup info. */
	private SendToAddressSetup          m_objSendToAddressSetup;
	
	/**
	 * Gets the retry notify error info.
	 * 
	 * @return the retry notify error info
	 */
	@XmlElement(name ="RetryNotifyErr")
	public RetryNotifyError getRetryNotifyErrorInfo() {
		return m_objRetryNotifyError;
	}

	/**
	 * Sets the retry notify error info.
	 * 
	 * @param objRetryNotifyError the new retry notify error info
	 */
	public void setRetryNotifyErrorInfo(RetryNotifyError objRetryNotifyError) {
		this.m_objRetryNotifyError = objRetryNotifyError;
	}
	
	/**
	 * Gets the service error notify info.
	 * 
	 * @return the service error notify info
	 */
	@XmlElement(name ="ServiceErrNotify")
	public ServiceErrorNotify getServiceErrorNotifyInfo() {
		return m_objServiceErrorNotify;
	}

	/**
	 * Sets the service error notify info.
	 * 
	 * @param objServiceErrorNotify the new service error notify info
	 */
	public void setServiceErrorNotifyInfo(ServiceErrorNotify objServiceErrorNotify) {
		this.m_objServiceErrorNotify = objServiceErrorNotify;
	}
	
	/**
	 * Gets the CSRC communication error notify info.
	 * 
	 * @return the CSRC communication error notify info
	 */
	@XmlElement(name ="CSRCCommErrNotify")
	public CSRCCommErrorNotify getCSRCCommErrorNotifyInfo() {
		return m_objCSRCCommErrorNotify;
	}

	/**
	 * Sets the CSRC communication error notify info.
	 * 
	 * @param objCSRCCommErrorNotify the new CSRC communication error notify info
	 */
	public void setCSRCCommErrorNotifyInfo(CSRCCommErrorNotify objCSRCCommErrorNotify) {
		this.m_objCSRCCommErrorNotify = objCSRCCommErrorNotify;
	}
	
	/**
	 * Gets the Send-to address setup info.
	 * 
	 * @return the Send-to address setup info
	 */
	@XmlElement(name ="SendToAddress")
	public SendToAddressSetup getSendToAddressSetupInfo() {
		return m_objSendToAddressSetup;
	}

	/**
	 * Sets the Send-to address setup info.
	 * 
	 * @param objSendToAddressSetup the new Send-to address setup info
	 */
	public void setSendToAddressSetupInfo(SendToAddressSetup objSendToAddressSetup) {
		this.m_objSendToAddressSetup = objSendToAddressSetup;
	}
}
