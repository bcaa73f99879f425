/*
 * Holds the e-mail notification settings: an on or off flag and an address string for a specified
 * user, and the same pair for the SE. The four XML-mapped properties are written in the propOrder
 * sequence. The address string is stored as given and is only split when getEmailAddressList is
 * called. That method never throws to its caller; on failure it returns null and records an
 * ErrorInfo, which getErrorInfo then exposes.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 *	Class to define Send Address Setting to be set to application setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"emailToSpecifiedUserStatus","emailAddress","emailToSEStatus","emailAddressSE"})
public class SendToAddressSetup {

	/*
	 * Specifies whether Email Notification to 
	 * specified user is set to ON or OFF.
	 * (True-ON, False-OFF)
	 */
	private Boolean m_bEmailToSpecifiedUser;

	/*
	 * Email address of Specified User where to send the data. 
	 */
	private String m_sEmailAddress;

	/*
	 * Specifies whether Email Notification to 
	 * SE is set to ON or OFF.
	 * (True-ON, False-OFF)
	 */
	private Boolean m_bEmailToSE;

	/*
	 * Email address of Service Engineer where to send the data. 
	 */
	private String m_sEmailAddressSE;

	/*
	 * Captures the error info, if any occurs 
	 */
	private ErrorInfo m_objErrorInfo;

	
	// Kept as an explicit no-argument constructor because JAXB creates the object this way before
	// calling the setters while reading XML.
	public SendToAddressSetup()
	{
	}
	
	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return status of Email to Specified User.
	 * 
	 * <dt> @return <b>Boolean</b><br>
	 * <dd> TRUE	if status is ON, 
	 *		FALSE	if status is OFF, 
	 *		NULL	if value is not set.
	 */
	@XmlJavaTypeAdapter(value=BooleanAdapter.class)
	@XmlElement(name = "EmailNotification")
	public Boolean getEmailToSpecifiedUserStatus()
	{
		return this.m_bEmailToSpecifiedUser;
	}

	public void setEmailToSpecifiedUserStatus(Boolean bEmailToSpecifiedUser)
	{
		// Null is kept as "not set", separate from false, so callers must check for null before
		// unboxing.
		this.m_bEmailToSpecifiedUser = bEmailToSpecifiedUser;
	}
	
	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Email Address.
	 * 
	 * <dt> @return <b>String</b> <br>
	 * <dd> Comma separated Email Addresses, returned unchanged.
	 */
    @XmlElement(name = "EmailAddress")
	public String getEmailAddress()
	{
		return this.m_sEmailAddress;
	}
	
	public void setEmailAddress(String sEmailAddress)
	{
		this.m_sEmailAddress = sEmailAddress;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return status of Email to SE.
	 * 
	 * <dt> @return <b>Boolean</b><br>
	 * <dd> TRUE	if status is ON, 
	 *		FALSE	if status is OFF, 
	 *		NULL	if value is not set.
	 */
	@XmlJavaTypeAdapter(value=BooleanAdapter.class)
	@XmlElement(name = "EmailToSE")
	public Boolean getEmailToSEStatus()
	{
		return this.m_bEmailToSE;
	}

	public void setEmailToSEStatus(Boolean bEmailToSE)
	{
		this.m_bEmailToSE = bEmailToSE;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a Error Information.
	 * 
	 * <dt> @return Error Info. if any occurs.
	 */
	public ErrorInfo getErrorInfo()
	{
		// Set only by a failed getEmailAddressList call and never cleared by a later successful
		// one, so it reports the most recent failure, not the state of the last call.
		return this.m_objErrorInfo;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Email Address of Service Engineer.
	 * 
	 * <dt> @return <b>String</b> <br>
	 * <dd> Email Address of Service Engineer, returned unchanged.
	 */
    @XmlElement(name = "EmailAddressSE")
	public String getEmailAddressSE()
	{
		return this.m_sEmailAddressSE;
	}

	public void setEmailAddressSE(String sEmailAddressSE)
	{
		this.m_sEmailAddressSE = sEmailAddressSE;
	}

	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return a value of Email Address List.
	 * 
	 * <dt> @return <b>String List</b> <br>
	 * <dd> If Email Address List are in the order:<br>
	 * &nbsp&nbsp&nbsp&nbsp nzakeu,mrrfvk,stuupy <br>
	 * &nbsp&nbsp&nbsp&nbsp Then it should be returned as a List in same order: <br>
	 * 								List[0] = nzakeu <br>
	 * 								List[1] = mrrfvk <br>
	 * 								List[2] = stuupy <br> 
	 *  							List[n] = Xxxxxx <br> 
	 * 			
	 * @return whenever there is no exception a valid list is given
	 * 			otherwise returns NULL value and the error info is set.
	 * 
	 */
	public List<String>
			getEmailAddressList()
	{
		// Any exception is turned into an error code plus a null return, so callers must test the
		// result for null rather than catch.
		try
		{
			List<String> lstEmailAddress = null;
			String[] asEmailAddress = null;
			// A null address throws here and ends in the NullPointerException branch (code 15343).
			// Splitting drops trailing empty pieces, so "a,b," gives two entries, while ",a" keeps
			// a leading empty entry.
			asEmailAddress = this.m_sEmailAddress.split(",");
			lstEmailAddress = new ArrayList<String>();
			for (int nI = 0; nI < asEmailAddress.length; nI++)
			{
				// Trimming lets "a, b" and "a,b" give the same list ["a", "b"]. An empty address
				// string still yields a list holding one empty string.
				String sEmail = asEmailAddress[nI].trim();
				lstEmailAddress.add(sEmail);
			}
			return lstEmailAddress;
		}
		catch (java.lang.UnsupportedOperationException ex)
		{
			// Unsupported add operation
			this.m_objErrorInfo = new ErrorInfo(15341, ex);
		}
		catch (java.lang.ClassCastException ex)
		{
			// Class cast exception
			this.m_objErrorInfo = new ErrorInfo(15342, ex);
		}
		catch (java.lang.NullPointerException ex)
		{
			// Null pointer
			this.m_objErrorInfo = new ErrorInfo(15343, ex);
		}
		catch (java.lang.IllegalArgumentException ex)
		{
			// Illegal argument
			this.m_objErrorInfo = new ErrorInfo(15344, ex);
		}
		catch (Exception ex)
		{
			// General exception
			this.m_objErrorInfo = new ErrorInfo(15345, ex);
		}
		// Reached only after one of the catch blocks has stored its error code.
		return null;
	}
}
