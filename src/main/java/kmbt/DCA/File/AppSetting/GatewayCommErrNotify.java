/*
 * Holds two things for gateway communication error notification: an on/off flag and the EmailBody
 * used for the message. This is a plain bean with no XML annotations, and nothing is created
 * eagerly, so both values are null until their setters run.
 */
package kmbt.DCA.File.AppSetting;

public class GatewayCommErrNotify {
	
	/** The GatewayCommErrorNotify status. */
	private Boolean			m_bGatewayCommErrorNotify;
	
	/** The email body. */
	private EmailBody		m_objEmailBody;
	
	/**
	 * Gets the status of GatewayCommErrorNotify feature.
	 *
	 * @return the status of GatewayCommErrorNotify feature.
	 */
	public Boolean getGatewayCommErrorNotifyStatus(){
		
		// The flag is a Boolean wrapper, so this returns null until it is set, and unboxing it
		// directly would throw.
		return this.m_bGatewayCommErrorNotify;
		
	}
	
	/**
	 * Sets the the status of GatewayCommErrorNotify feature.
	 *
	 * @param bGatewayCommErrorNotify the new status of GatewayCommErrorNotify feature.
	 */
	public void setGatewayCommErrorNotifyStatus(final Boolean bGatewayCommErrorNotify){
		
		this.m_bGatewayCommErrorNotify = bGatewayCommErrorNotify;
		
	}
	
	/**
	 * Gets email body info.
	 */
	public EmailBody getEmailBody(){
		
		// The stored EmailBody reference is returned as is, not a copy.
		return this.m_objEmailBody;
		
	}
	
	/**
	 * Sets email body info.
	 */
	public void setEmailBody(final EmailBody objEmailBody){
		
		this.m_objEmailBody = objEmailBody;
		
	}

}
