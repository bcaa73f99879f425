/*
 * Holds an e-mail subject and body as plain strings that JAXB writes as the Subject and Body
 * elements, subject first.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType (propOrder = {"emailSubject", "emailBody"})
public class EmailBody
{
	
	// Both strings are null until they are set or read from XML, and they are stored exactly as
	// given.
	private String m_sEmailSubject;
	private String m_sEmailBody;

	@XmlElement (name="Subject")
	public String getEmailSubject()
	{
		return m_sEmailSubject;
	}
	public void setEmailSubject(String sEmailSubject)
	{
		m_sEmailSubject = sEmailSubject;
	}
	
	@XmlElement (name="Body")
	public String getEmailBody()
	{
		return m_sEmailBody;
	}
	public void setEmailBody(String sEmailBody)
	{
		m_sEmailBody = sEmailBody;
	}

}
