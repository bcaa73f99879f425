/*
 * Holds one mail address together with its recipient type, defaulting to TO. MailNotifier builds
 * one instance per address and passes the list to MailSender.
 */
package kmbt.DCA.Utility.Mail;

/**
 * MailRecipient class details of the mail recipient
 */
public class MailRecipient 
{
	private EnRecipientType m_enRecipientType;
	private String m_sMailAddress;
	
    /**
     * Getter method for Recipient Type
     * @return EnRecipientType
     */
	public EnRecipientType getRecipientType() 
	{
		return m_enRecipientType;
	}
	
    /**
	 * Setter method for Recpient type 
	 * @param enRecpientType (EnRecipientType)	Recipient Type
	 * @return void
     */
	public void setRecipientType(EnRecipientType enRecpientType) 
	{
		this.m_enRecipientType = enRecpientType;
	}
	
    /**
     * Getter method for Mail address
     * @return String
     */
	public String getMailAddress() 
	{
		return m_sMailAddress;
	}
	
    /**
	 * Setter method for Mail Address
	 * @param sMailAddress (String)	Mail Address
	 * @return void
     */
	public void setMailAddress(String sMailAddress) 
	{
		m_sMailAddress = sMailAddress;
	}
	
    /**
	 * Constructor
	 */
	public MailRecipient()
	{
		// The no-argument constructor defaults to TO with no address, so a caller that sets only
		// the address gets a TO recipient.
		m_enRecipientType = EnRecipientType.TO;
		m_sMailAddress = null;
	}
	
    /**
	 * Constructor
	 * @param enRecpientType (EnRecipientType)	Recipien Type
	 * @param sMailAddress (String)	Mail address
	 */
	public MailRecipient(EnRecipientType enRecpientType,String sMailAddress)
	{
		// Both values are stored as given, without validation; null is accepted for either.
		m_enRecipientType = enRecpientType;
		m_sMailAddress = sMailAddress;
	}
}
