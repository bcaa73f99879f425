/*
 * Sends mail over SMTP with Jakarta Mail, from one sender to one recipient taken from the mail
 * server settings, with a body made only of file attachments. Initialize must run first: it
 * validates the settings, stores sender, recipient, encoding and credentials in fields, and builds
 * the Properties that SMTPPingTest and sendMail both read. SMTPPingTest opens a plain or SSL
 * socket to the configured host and port and checks the server's greeting line. sendMail builds a
 * MimeMessage, attaches files through addAttachment and delivers the message through a Transport.
 * Failures show up as a false result, usually with a numbered ErrorInfo left for getErrorInfo.
 */
package kmbt.DCA.CSRCWebIF;

import jakarta.activation.DataHandler;
import jakarta.activation.DataSource;
import jakarta.activation.FileDataSource;
import jakarta.mail.BodyPart;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Properties;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.MailServerSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.Utility.Mail.EnSMTPAuthMechanism;

import org.apache.commons.io.FilenameUtils;

/**
 * The Class EmailSender.
 *
 */
public class EmailSender
{
	// Constants
	private final String PROPERTY_TRANSPORTPROTOCOL = "mail.transport.protocol";
	private final String PROPERTY_SMTPHOST = "mail.smtp.host";
	private final String PROPERTY_SMTPPORT = "mail.smtp.port";
	private final String PROPERTY_SMTPSOCKETFACTORYPORT = "mail.smtp.socketFactory.port";
	private final String PROPERTY_SMTPSOCKETFACTORYCLASS = "mail.smtp.socketFactory.class";
	private final String PROPERTY_SMTPSOCKETFACTORYFALLBACK = "mail.smtp.socketFactory.fallback";
	private final String PROPERTY_SMTPENABLETSL = "mail.smtp.starttls.enable";
	private final String PROPERTY_SMTPTLSPROTOCOL = "mail.smtp.ssl.protocols";
	/**
	 * Space-separated list written to mail.smtp.ssl.protocols; it names the protocol versions the
	 * mail library may enable on its TLS connections.
	 */
	private final String VALU_TSLPROTOCOL = "SSLv3 TLSv1 TLSv1.1 TLSv1.2 TLSv1.3";
	private final String PROPERTY_SMTPAUTHENTICATION = "mail.smtp.auth";
	private final String PROPERTY_SMTPAUTHENTICATIONMECHANISM = "mail.smtp.auth.mechanisms";
	private final String PROPERTY_SMTPENABLESASL = "mail.smtp.sasl.enable";
	private final String PROPERTY_SMTPSASLMECHANISM = "mail.smtp.sasl.mechanisms";
	
	private final String PROPERTY_SMTPCONNECTIONTIMEOUT = "mail.smtp.connectiontimeout";
	private final String PROPERTY_SMTPTIMEOUT = "mail.smtp.timeout";
	
	private final String VALUE_SSLFACTORY = "javax.net.ssl.SSLSocketFactory";
	
	private final String DEFPVALUE_TRANSPORTPROTOCOL = "smtp";
	
	private final String DEF_ENCODING = "UTF-8";
	/**
	 * Each mechanism name carries a leading space so getSmpAuthMech can append it to this empty
	 * default; for example CRAM-MD5 plus LOGIN yields " CRAM-MD5 LOGIN", leading space included.
	 */
	private final String SMTPAUTHMECHA_DEF = "";
	private final String SMTPAUTHMECHA_PLAIN = " PLAIN";
	private final String SMTPAUTHMECHA_LOGIN = " LOGIN";
	private final String SMTPAUTHMECHA_CRAMMD5 = " CRAM-MD5";
	
	/**
	 * Reply code an SMTP server puts at the start of its greeting line when it is ready;
	 * SMTPPingTest compares only the line's prefix with it.
	 */
	private final String SMTP_RESPONSE_SERVICE_READY = "220";
	/**
	 * Applied with setSoTimeout after the socket has connected, so it limits the wait for the
	 * greeting line, not the connect itself.
	 */
	private final int SOCKET_CONN_TIMOUT = 15000; //15 seconds
	
	/**
	 * Inclusive bounds for the configured SMTP port; Initialize rejects 0 and anything above 65535
	 * with error 16545.
	 */
	private final int SMTP_MIN_PORT = 1;
	private final int SMTP_MAX_PORT = 65535;
	
	// Class attributes
		
	private String m_sMailEncoding;				// Email encoding
	private boolean m_bSMTPAuth;					// Flag indicating SMTP authentication
	private String m_sUserName;					//	user name for authentication
	private String m_sPassword;						// password for authentication			
	private String m_sSender; 						// sender e-mail address			
	private String m_sRecipient;					// e-mail address of recipient
	private boolean m_bSmtpOverSSL;				// true if SMTP over SSL connection enabled
	
				
	/**
	 * Null until Initialize builds it; SMTPPingTest reads host and port from it and sendMail hands
	 * it to Session.getInstance, so both depend on an earlier Initialize.
	 */
	Properties m_objMailProperties = null;
	
	/** Object of ErrorInfo class. */	
	private ErrorInfo m_objErrInfo;
	
	/**
	 * Returns the last recorded error. Only SMTPPingTest clears it before working, so after a
	 * successful Initialize or sendMail it may still hold an earlier failure.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrInfo;
	}	
	
	/**
	 * Sets defaults only; the object cannot connect or send until Initialize fills in the server
	 * properties, and the UTF-8 encoding stays in force until then.
	 */
	public EmailSender()
	{
		m_sMailEncoding = DEF_ENCODING;

		m_bSMTPAuth = false;
		m_sUserName = null;
		m_sPassword = null;
		m_objErrInfo = null;
		m_sSender = null;
		m_bSmtpOverSSL = false;
		m_sRecipient = null;
	}

	
	/**	 
	 * Initialize	 
	 * @param objMailServerSetting the MailServerSetting object
	 * @param objDCAServiceConfigSetup the DCAServiceConfigSetup object
	 * @return boolean
	 * */
	public boolean Initialize(MailServerSetting objMailServerSetting, DCAServiceConfigSetup objDCAServiceConfigSetup)
	{
		String sSmtpAuthMech = null;
		EnumSet<EnSMTPAuthMechanism> enAuthMechanism = null;
		
		// The set starts with None, so an enabled but empty selection still hands getSmpAuthMech a
		// non-null set, which it turns into an empty string.
		enAuthMechanism = EnumSet.of(EnSMTPAuthMechanism.None);
		
		// All validation below happens before the first field is assigned, so a failed check
		// stores its own code and returns false while leaving fields from any earlier successful
		// call untouched.
		try
		{	
			//Check mail server setting			
			if(objMailServerSetting == null)
			{
				m_objErrInfo = new ErrorInfo(16530, 
						"Initialize(): (objMailServerSetting) Object of MailServerSetting is empty");
				return false;
			}

			//Check dca adapter email address
			if(objMailServerSetting.getDcaAdapterEmailAddress()== null ||
				objMailServerSetting.getDcaAdapterEmailAddress().isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16531, 
						"Initialize(): (objMailServerSetting.getDcaAdapterEmailAddress()) dca adapter email address is null or empty");
				return false;
			}
			
			//Check usage other mail server setting
			if(!objMailServerSetting.getUseOtherMailServerStatus())
			{
				m_objErrInfo = new ErrorInfo(16535, 
						"Initialize(): (objMailServerSetting.getUseOtherMailServerStatus()) other mail server setting is false");
				return false;
			}

			//Check other mail server setting
			if(objMailServerSetting.getOtherMailServerSetting() == null)
			{
				m_objErrInfo = new ErrorInfo(16536, 
						"Initialize(): (objMailServerSetting.getOtherMailServerSetting()) mail server setting is null");
				return false;
			}
									
			//Check smtp server setting object
			if(objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting() == null)
			{
				m_objErrInfo = new ErrorInfo(16540, 
						"Initialize(): (getSMTPServerSetting()) SMTP server setting is null");
				return false;
			}	
			
			//Check smtp server name
			if(objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getSMTPServer() == null ||
				objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getSMTPServer().isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16541, 
						"Initialize(): (getSMTPServer()) SMTP server name is null or empty");
				return false;
			}
			
			//Check port number
			if(objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getPortNumber() < SMTP_MIN_PORT
					|| objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getPortNumber() > SMTP_MAX_PORT)
			{
				m_objErrInfo = new ErrorInfo(16545, 
						"Initialize(): (getPortNumber()) Invalid port number");
				return false;
			}
			
			//Check email address from
			if(objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getEmailAddressFrom() == null ||
				objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getEmailAddressFrom().isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16546, 
						"Initialize(): (getEmailAddressFrom()) Invalid Email Address From");
				return false;
			}

			//Check SMTP authentication object
			if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication() == null)
			{
				m_objErrInfo = new ErrorInfo(16548, 	
						"Initialize(): (getSMTPAuthentication()) SMTP Authentication is null");
				return false;
			}
			
			//Check SMTP authentication setting object
			if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthenticationStatus())
			{
				if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting() == null)
				{
					m_objErrInfo = new ErrorInfo(16549, 
							"Initialize(): (getSMTPAuthSetting()) SMTP Authentication setting is null");
					return false;			
				}

				//check if any authentication mechanism is enabled
				if(!objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getCHAMMD5Info() &&
					!objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getLoginStatus() &&
					!objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getPlainStatus())
				{
					//do nothing
				}
				else //check SMTP user name and password
				{
					if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getUserName()== null ||
						objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getUserName().isEmpty())
					{
						m_objErrInfo = new ErrorInfo(16550, 
								"Initialize(): (getUserName()) SMTP user name is null or empty");
						return false;	
					}
					
					if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getPassword()== null ||
						objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getPassword().isEmpty())
					{
						m_objErrInfo = new ErrorInfo(16551, 
								"Initialize(): (getPassword()) SMTP password is null or empty");
						return false;	
					}
				}
			}
			
			//Check DCA service config set up object
			if(objDCAServiceConfigSetup == null)
			{
				m_objErrInfo = new ErrorInfo(16552, 
						"Initialize(): DCA Service Config Setup is null");
				return false;		
			}
			
			//Check DCA service config set up info object
			if(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo() == null)
			{
				m_objErrInfo = new ErrorInfo(16553, 
						"Initialize(): (getDCAServiceConfigSetupInfo()) DCA Service Config Setup info is null");
				return false;					
			}

			//Check smtp timeout
			if(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailSmptTimeout() < 0)
			{
				m_objErrInfo = new ErrorInfo(16554, 
						"Initialize(): (getMailSmptTimeout()) smtp timeout is invalid");
				return false;
			}
			
			//Check mail encoding
			if(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailEncoding() == null ||
				objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailEncoding().isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16555, 
						"Initialize(): (getMailEncoding()) mail encoding is null or empty");
				return false;
			}
			
			//=======all parameters are ok ============
			//Store global values
			m_sRecipient = objMailServerSetting.getDcaAdapterEmailAddress();
			m_sSender = objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getEmailAddressFrom();
			m_sMailEncoding = objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailEncoding();
					
			m_bSmtpOverSSL = objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getSMTPOverSSLStatus();
			
			//Smtp server and port number
			m_objMailProperties = new Properties();
			// Starting from a copy of the JVM system properties lets any mail.* system property
			// act as a default, while the puts below override the keys they set.
			m_objMailProperties.putAll(System.getProperties());
			
			m_objMailProperties.put(PROPERTY_TRANSPORTPROTOCOL, DEFPVALUE_TRANSPORTPROTOCOL);
			m_objMailProperties.put(PROPERTY_SMTPHOST, objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getSMTPServer());	
			m_objMailProperties.put(PROPERTY_SMTPPORT, Integer.toString(objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getPortNumber()));
			
			m_objMailProperties.put(PROPERTY_SMTPCONNECTIONTIMEOUT, Integer.toString(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailSmptTimeout()));
			m_objMailProperties.put(PROPERTY_SMTPTIMEOUT, Integer.toString(objDCAServiceConfigSetup.getDCAServiceConfigSetupInfo().getMailSmptTimeout()));
			
			// STARTTLS is requested on every connection regardless of the SSL flag; the mail
			// library upgrades only when the server offers it.
			m_objMailProperties.put(PROPERTY_SMTPENABLETSL, "true");
			m_objMailProperties.put(PROPERTY_SMTPTLSPROTOCOL, VALU_TSLPROTOCOL);		
			m_objMailProperties.put(PROPERTY_SMTPAUTHENTICATION, "false");	//no SMTP AUTH left over from an earlier setting
			// Reset so that a later Initialize with authentication off drops the flag from an
			// earlier call; the stored user name and password are not cleared, but sendMail uses
			// them only while this flag is true.
			m_bSMTPAuth = false;
			
			//set smtp authentication properties
			if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthenticationStatus())
			{
				m_bSMTPAuth = true;
				
				//check login authentication mechanism is enable
				if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getLoginStatus())
				{
					enAuthMechanism.add(EnSMTPAuthMechanism.Login);
				}
				
				//check plain authentication mechanism is enable
				if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getPlainStatus())
				{
					enAuthMechanism.add(EnSMTPAuthMechanism.Plain);
				}
				
				//check CRAM MD5 authentication mechanism is enable
				if(objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getCHAMMD5Info())
				{
					enAuthMechanism.add(EnSMTPAuthMechanism.CramMD5);
				}
				
				//set smtp authentication mechanism
				sSmtpAuthMech =	this.getSmpAuthMech(enAuthMechanism);
				if(sSmtpAuthMech == null)
				{
					return false;
				}
				m_bSMTPAuth = !sSmtpAuthMech.isEmpty();	//no mechanism ticked: connect without SMTP AUTH
				
				// The same mechanism string feeds both the AUTH list and the SASL list, and SASL
				// is switched on even when the string is empty and authentication is off.
				m_objMailProperties.put(PROPERTY_SMTPAUTHENTICATION, Boolean.toString(m_bSMTPAuth));
				m_objMailProperties.put(PROPERTY_SMTPENABLESASL, "true");
				m_objMailProperties.put(PROPERTY_SMTPAUTHENTICATIONMECHANISM, sSmtpAuthMech);
				m_objMailProperties.put(PROPERTY_SMTPSASLMECHANISM, sSmtpAuthMech);
				
				// Copied even when no mechanism is ticked, in which case they were never validated
				// and may be null; m_bSMTPAuth is then false, so sendMail does not pass them on.
				m_sUserName = objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getUserName();
				m_sPassword = objMailServerSetting.getOtherMailServerSetting().getSMTPAuthentication().getSMTPAuthSetting().getPassword();							
			}
			
			//set smtp properties
			if(m_bSmtpOverSSL)
			{
				m_objMailProperties.put(PROPERTY_SMTPSOCKETFACTORYPORT, Integer.toString(objMailServerSetting.getOtherMailServerSetting().getSMTPServerSetting().getPortNumber()));
				m_objMailProperties.put(PROPERTY_SMTPSOCKETFACTORYCLASS, VALUE_SSLFACTORY);
				m_objMailProperties.put(PROPERTY_SMTPSOCKETFACTORYFALLBACK,"false");		
			}
		}	
		catch (Exception ex) 
		{
			// Any unexpected exception, for instance from a settings getter, ends with error
			// 18334; fields and properties already assigned at that point stay as they are.
			m_objErrInfo = new ErrorInfo(18334, ex);
			return false;
		}
		
		return true;
	}

	
	/**	 
	 * Ping test to get SMTP server response	 
	 * @return boolean
	 * */
	public boolean SMTPPingTest()
	{
		// Stays false on every exception path, so the boolean alone does not tell a refused
		// connection from a non-ready server.
		boolean bRes = false;
		Socket objSocket = null;
		InetAddress objInetAddress = null;
		String sSMTPIpAddress = null;
		SSLSocketFactory objSSLSocketFactory = null;
		SSLSocket objSSLSocket = null;
		BufferedReader objBufferedRd = null;
		String sServerResponse = "";

		try
		{
			// Cleared first so a true result never comes with an error from an earlier call; a
			// false result with a null error means the server answered with something other than
			// 220.
			m_objErrInfo = null;
			
			// Host and port come from the Properties built by Initialize; before Initialize the
			// properties object is null, and the resulting exception is recorded under 14615.
			objInetAddress = InetAddress.getByName(m_objMailProperties.getProperty(PROPERTY_SMTPHOST));
			sSMTPIpAddress = objInetAddress.getHostAddress();
			
			//Check if SMTP over SSL is defined then use SSL connection
		    if (m_bSmtpOverSSL) 
		    {
		    	objSSLSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
	            // The SSL socket is built from the JVM default SSL context, and the handshake
	            // takes place on the first read; only the first greeting line is read.
	            objSSLSocket = (SSLSocket) objSSLSocketFactory.createSocket(sSMTPIpAddress, Integer.parseInt(m_objMailProperties.getProperty(PROPERTY_SMTPPORT)));
	            objSSLSocket.setSoTimeout(SOCKET_CONN_TIMOUT);
	            objBufferedRd = new BufferedReader(new InputStreamReader(objSSLSocket.getInputStream()));
	            sServerResponse = objBufferedRd.readLine();

	            if(objSSLSocket != null)
	            {
	            	objSSLSocket.close();
	        		objSSLSocket = null;
	            }
		    } 
		    else //not SSL
		    {
		    	 // Without SSL a plain socket is opened; the server greets in clear text before
		    	 // any STARTTLS, so reading the first line works the same way.
		    	 objSocket = new Socket(sSMTPIpAddress, Integer.parseInt(m_objMailProperties.getProperty(PROPERTY_SMTPPORT)));
		         objSocket.setSoTimeout(SOCKET_CONN_TIMOUT);
		         objBufferedRd = new BufferedReader(new InputStreamReader(objSocket.getInputStream()));
		         sServerResponse = objBufferedRd.readLine();

		          if(objSocket != null)
		          {
		      		objSocket.close();
		      		objSocket = null;
		          }
		    }
		    
		    // A greeting such as "220 ESMTP ready" gives true, while "554 ..." gives false; if the
		    // server closes without sending a line, readLine returns null and the call ends in the
		    // generic handler with 14615.
		    bRes = sServerResponse.startsWith(SMTP_RESPONSE_SERVICE_READY);	
		}
		catch(UnknownHostException ex)
		{
			// The handlers run from specific to general: UnknownHostException and ConnectException
			// are IOExceptions and ConnectException is also a SocketException, so moving
			// IOException or SocketException earlier would swallow their separate codes.
			m_objErrInfo = new ErrorInfo(14609, ex);
		}
		catch(ConnectException ex)
		{
			m_objErrInfo = new ErrorInfo(14610, ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrInfo = new ErrorInfo(14611, ex);
		}
		catch(SecurityException ex)
		{
			m_objErrInfo = new ErrorInfo(14612, ex);
		}
		catch(SocketException ex)
		{
			m_objErrInfo = new ErrorInfo(14613, ex);
		}
		catch(IOException ex)
		{
			m_objErrInfo = new ErrorInfo(14614, ex);
		}
		catch(Exception ex)
		{
			m_objErrInfo = new ErrorInfo(14615, ex);
		}
		finally
		{
			// The sockets are normally closed inside the try already; this closes whichever one is
			// still open after an exception, ignoring any error from close.
			try
			{
				if(objSSLSocket != null)
		        {
					objSSLSocket.close();
					objSSLSocket = null;
		        }
			}
			catch(Exception ex){}
			
			try
			{
				if(objSocket != null)
		        {
					objSocket.close();
					objSocket = null;
		        }
			}
			catch(Exception ex){}
		}
		
		return bRes;
	}
	
	
	/**	 
	* Send mail	 
	* @param objEmailFormatter the EmailFormatter object
	* @return boolean
	* */
	public boolean sendMail(EmailFormatter objEmailFormatter)
	{
		Session ssnMailSession = null;
		MimeMessage mimeMessage = null;
		Transport mailTransport = null;
		SimpleDateFormat objDateFormat = null;
		String sSentDate = null;	
		MimeMultipart objMimeMultipart = new MimeMultipart();		
		Multipart objMultipart = null;

		try 
		{
			//check email formatter object
			if(objEmailFormatter == null)
			{
				// Each check stores its own code and returns false before any session is opened;
				// the recipient and sender checks fail if Initialize never succeeded, while the
				// encoding still holds its UTF-8 default.
				m_objErrInfo = new ErrorInfo(16561, 
						"sendMail(): objEmailFormatter object is null");
				return false;
			}
			
			//check mail subject
			if(objEmailFormatter.getEmailSubject() == null || objEmailFormatter.getEmailSubject().isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16560, 
						"sendMail(): objEmailFormatter.getEmailSubject() Mail subject is null or empty");
				return false;
			}
						
			//check attachment 
			if(objEmailFormatter.getAttachmentList() == null)
			{
				m_objErrInfo = new ErrorInfo(16562, 
						"sendMail(): objEmailFormatter.getAttachmentList() Attachment is null");
				return false;
			}
					
			//check recipient list
			if(m_sRecipient == null || m_sRecipient.isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16566, 
						"sendMail(): (m_sRecipient) Mail recipient list is null or empty");
				return false;
			}
			
			//check mail sender
			if(m_sSender == null || m_sSender.isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16573, 
						"sendMail(): (m_sSender) Mail sender is null or empty");
				return false;
			}
			
			//check Mail Encoding
			if(m_sMailEncoding == null || m_sMailEncoding.isEmpty())
			{
				m_objErrInfo = new ErrorInfo(16574, 
						"sendMail(): (m_sMailEncoding) Mail encoding is null or empty");
				return false;
			}
			
			//open mail session
			ssnMailSession = Session.getInstance(m_objMailProperties, null);
			mimeMessage = new MimeMessage(ssnMailSession);

			//set from/sender information
			mimeMessage.setFrom(new InternetAddress(m_sSender, m_sSender, m_sMailEncoding));
			mimeMessage.setSender(new InternetAddress(m_sSender, m_sSender, m_sMailEncoding));
			
			//set mail subject
			mimeMessage.setSubject(objEmailFormatter.getEmailSubject(), m_sMailEncoding);
			
			//fill list of recipient
			mimeMessage.addRecipient(MimeMessage.RecipientType.TO, new InternetAddress(m_sRecipient));
			
			//adding date
			objDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss Z", Locale.US);
			sSentDate = objDateFormat.format(Calendar.getInstance().getTime());
			mimeMessage.addHeader("Date",  sSentDate);
									
			//add attachment
			objMultipart = addAttachment(objEmailFormatter.getAttachmentList());
			if(objMultipart == null) 
			{
				return false;
			}
			else
			{
				mimeMessage.setContent(objMultipart);	
			}
			
			//add transport and set SMTP authentication if defined
			mailTransport = ssnMailSession.getTransport();
			if(m_bSMTPAuth) 
			{
				mailTransport.connect(m_sUserName, m_sPassword);
			} 
			else 
			{
				mailTransport.connect();
			}

			//send message
			mailTransport.sendMessage(mimeMessage, mimeMessage.getAllRecipients());
		
			// Closed here on success; the finally block closes it again, which covers the paths
			// where an exception skipped this line, and ignores any error from doing so.
			mailTransport.close();	
			
			
		} 
		catch (MessagingException expMsg) 
		{				
			// MessagingException, the mail library's failure type for connecting, authenticating
			// and sending, is reported as 14616; the later handlers give other exception kinds
			// their own codes.
			m_objErrInfo = new ErrorInfo(14616, expMsg);
			return false;
			
		} 
		catch (SecurityException expSecutiry) 
		{
			m_objErrInfo = new ErrorInfo(14617, expSecutiry);
			return false;
			
		}
		catch(NullPointerException expNullPtr)
		{
			m_objErrInfo = new ErrorInfo(14619, expNullPtr);
			return false;
		}
		catch(IllegalArgumentException expIllegalArgs)
		{
			m_objErrInfo = new ErrorInfo(14620, expIllegalArgs);
			return false;
		}
		catch(Exception expAll)
		{
			m_objErrInfo = new ErrorInfo(14618, expAll);
			return false;
		}
		finally
		{
			try
			{
				if(mailTransport != null)
				{
					mailTransport.close();
				}
			}
			catch(Exception ex){}
		}
		return true;
	}


	/**	 
	* get smtp authentication mechanism string	 
	* @param enAuthMechanism the EnSMTPAuthMechanism object
	* @return String
	* */
	private String getSmpAuthMech(EnumSet<EnSMTPAuthMechanism> enAuthMechanism)
	{
		// Appends in the fixed order CRAM-MD5, LOGIN, PLAIN, whatever order the flags were set in;
		// None adds nothing, so a set holding only None gives the empty string.
		String sAuthMech = SMTPAUTHMECHA_DEF;
		
		try
		{
			if(enAuthMechanism == null)
			{
				m_objErrInfo = new ErrorInfo(16577, 
						"getSmpAuthMech(): (enAuthMechanism) Enum set for smtp authentication mechanism is null");
				return null;
			}
			
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.CramMD5)) //cram md5
			{
				sAuthMech = sAuthMech + SMTPAUTHMECHA_CRAMMD5;
			}
			
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.Login)) //login
			{			
				sAuthMech = sAuthMech + SMTPAUTHMECHA_LOGIN;	
			}
			
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.Plain)) //plain
			{
				sAuthMech = sAuthMech + SMTPAUTHMECHA_PLAIN;	
			}	
			
			// All replaces anything appended above with the full list " CRAM-MD5 LOGIN PLAIN".
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.All)) //all
			{
				sAuthMech = SMTPAUTHMECHA_CRAMMD5 + SMTPAUTHMECHA_LOGIN + SMTPAUTHMECHA_PLAIN;	
			}

		}
		catch (Exception expAll) 
		{
			// A null return tells Initialize that the mechanism list could not be built and that
			// the error is already stored.
			m_objErrInfo = new ErrorInfo(16584, expAll);
			return null;
		}
		
		return sAuthMech;
	}


	/**	 
	 * Method to add attachment	 
	 * @param attachmentList list of attachment files
	 * @return Multipart object if success otherwise null.
	 * */
	private  Multipart addAttachment(ArrayList<String> attachmentList)
	{
		//Message Body Part
	    MimeMultipart multipart = new MimeMultipart();
	    try
		{
			// Checked again here because a null list would otherwise fail in the loop and be
			// reported under the generic code 17754.
			if (attachmentList == null)
			{			
				m_objErrInfo = new ErrorInfo(17699, "addAttachment(): Invalid input parameter. (attachmentList == null)  ");		
				return null;
			}
	
		    // One body part is made per path, in list order; an empty list yields a multipart with
		    // no parts.
		    for (String sAttachment : attachmentList)
		    {
		   
			    // FileDataSource does not open the file here, so a missing or unreadable path is
			    // not detected in this method, only when the message content is read during
			    // sending.
			    DataSource objDataSource = new FileDataSource(sAttachment);
			   
			    BodyPart msgBodyPartAttachment = new MimeBodyPart();
			    msgBodyPartAttachment.setDataHandler(new DataHandler(objDataSource));
			    msgBodyPartAttachment.setFileName(FilenameUtils.getName(sAttachment));   
			    multipart.addBodyPart(msgBodyPartAttachment);
			}
		}
	    catch (MessagingException msgExcp) 
		{
			// Errors while setting up a body part come back as null with 17700, other exceptions
			// with 17754, and sendMail then returns false.
			m_objErrInfo = new ErrorInfo(17700, msgExcp);
			return null;
		}
		catch (Exception ex) 
		{
			m_objErrInfo = new ErrorInfo(17754, ex);
			return null;
		}
	    
	    return multipart;
	    
	}
}
