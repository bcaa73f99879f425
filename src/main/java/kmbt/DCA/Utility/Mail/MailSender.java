/*
 * Builds Jakarta Mail sessions from per-instance settings and sends one plain-text message per
 * call over SMTP. A send can go without login, with SMTP login using a chosen set of mechanisms,
 * or after first logging in to a POP3 server; popAuthenticate performs only that POP3 login. Each
 * public method checks its arguments, writes its settings into its own copy of the JVM system
 * properties and gets a new Session from it. The send methods then build a MimeMessage with
 * sender, subject, body, date and the recipients added by setMailRecipients, and connect, send and
 * close. No method throws to its caller: each returns false and records an ErrorInfo whose code
 * identifies the failing check or exception, which the caller reads afterwards through
 * getErrorInfo.
 */
package kmbt.DCA.Utility.Mail;

import jakarta.mail.MessagingException;
import jakarta.mail.Service;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.Properties;

import kmbt.DCA.Common.ErrorInfo;

/**
 * Settings persist between calls, so one configured instance can send many messages; only the SMTP
 * server name is fixed at construction, and every other setting has a setter that affects only
 * later calls.
 */
public class MailSender {
	//<editor-fold defaultstate="collapsed" desc="Constant">
	private final boolean DEF_SMTPOVERSSL = false;						//default not use to connect smtp with ssl
	private final boolean DEF_POPOVERSSL = false;						//default not use to connect pop with ssl
	private final boolean DEF_APOPAUTH = false;							//default not use APOP (Authenticated Post Office Protocol)

	/**
	 * These are standard Jakarta Mail session property keys; every public method puts its chosen
	 * subset of them into its own copy of the system properties before asking for a Session.
	 */
	private final String PROPERTY_TRANSPORTPROTOCOL = "mail.transport.protocol";			//property name for smtp transport
	private final String PROPERTY_STOREPROTOCOL = "mail.store.protocol";					//property name for pop store
	private final String PROPERTY_SMTPHOST = "mail.smtp.host";								//property name for smtp server host name
	private final String PROPERTY_POPHOST = "mail.pop3.host";								//property name for pop server host name
	private final String PROPERTY_SMTPPORT = "mail.smtp.port";								//property name for smtp port no
	private final String PROPERTY_POPPORT = "mail.pop3.port";								//property name for pop port no
	private final String PROPERTY_SMTPSOCKETFACTORYPORT = "mail.smtp.socketFactory.port";	//property name for socket factory port no of smtp
	private final String PROPERTY_SMTPSOCKETFACTORYCLASS = "mail.smtp.socketFactory.class";	//property name for socket factory class of smtp
	private final String PROPERTY_SMTPSOCKETFACTORYFALLBACK = "mail.smtp.socketFactory.fallback";	//property for fallback of smtp socket factory
	private final String PROPERTY_SMTPENABLETSL = "mail.smtp.starttls.enable";				//property to enable tsl for smtp
	private final String PROPERTY_SMTPTLSPROTOCOL = "mail.smtp.ssl.protocols";				//property name for smtp protocols to use
	/**
	 * A space-separated list, the form the ssl.protocols keys take; the same value is written for
	 * both the SMTP and the POP3 paths.
	 */
	private final String VALU_TSLPROTOCOL = "TLSv1.2 TLSv1.3";								//ssl/tls protocols to use

	private final String PROPERTY_POPSOCKETFACTORYPORT = "mail.pop3.socketFactory.port";	//property name for socket factory port no
	private final String PROPERTY_POPSOCKETFACTORYCLASS = "mail.pop3.socketFactory.class";	//property name for socket factory class
	private final String PROPERTY_POPSOCKETFACTORYFALLBACK = "mail.pop3.socketFactory.fallback";	//property for fallback of pop socket factory

	private final String PROPERTY_SMTPAUTHENTICATION = "mail.smtp.auth";					//property name to enable smtp authentication
	private final String PROPERTY_POPAUTHENTICATION = "mail.pop3.auth";						//property name to enable pop authentication
	/**
	 * Receives the string built by getSmpAuthMech, for example " LOGIN PLAIN", and the same string
	 * also goes to the SASL mechanisms key.
	 */
	private final String PROPERTY_SMTPAUTHENTICATIONMECHANISM = "mail.smtp.auth.mechanisms";//smtp client authentication mechanism
	private final String PROPERTY_SMTPENABLESASL = "mail.smtp.sasl.enable";					//property for smtp javamail use sasl authentication
	private final String PROPERTY_SMTPSASLMECHANISM = "mail.smtp.sasl.mechanisms";			//property smtp sasl client authentication mechanism
	private final String PROPERTY_EMABLEAPOP = "mail.pop3.apop.enable";						//property enable APOP name for pop3 client authentication

	private final String PROPERTY_SMTPCONNECTIONTIMEOUT = "mail.smtp.connectiontimeout";	//property name for smtp time out
	private final String PROPERTY_SMTPTIMEOUT = "mail.smtp.timeout";						//property name for smtp time out
	private final String PROPERTY_POPCONNECTIONPOOLTIMEOUT = "mail.pop3.connectionpooltimeout";	//property name for pop idle timeout
	private final String PROPERTY_POPCONNECTIONTIMEOUT = "mail.pop3.connectiontimeout";		//property name for pop time out
	private final String PROPERTY_POPTIMEOUT = "mail.pop3.timeout";							//property name for pop time out
	private final String PROPERTY_POPENABLETSL = "mail.pop3.starttls.enable";				//property to enable tsl for pop
	private final String PROPERTY_POPTLSPROTOCOL = "mail.pop3.ssl.protocols";				//property name for pop protocols to use

	/**
	 * Written as the socket factory class only when the matching OverSSL flag is true, together
	 * with fallback "false" so that a failed SSL socket is not replaced by a plain one.
	 */
	private final String VALUE_SSLFACTORY = "javax.net.ssl.SSLSocketFactory";				//java ssl socket factory class

	private final String DEFPVALUE_TRANSPORTPROTOCOL = "smtp";								//default value for smtp transport
	private final String DEFPVALUE_STOREPROTOCOL = "pop3";									//default value for pop store
	/**
	 * Charset name used for the sender's display name, the subject and the body; an unsupported
	 * name makes message building throw, which the send methods report through their catch-all
	 * code.
	 */
	private final String DEF_ENCODING = "WINDOWS-31J";										//default encoding
	/**
	 * Start value of the mechanism list; getSmpAuthMech returns this very reference when no flag
	 * matched, and sendMail tests for it with ==.
	 */
	private final String SMTPAUTHMECHA_DEF = "";											//default authentication mechanism of smtp
	/**
	 * Each mechanism carries a leading space so the constants can be appended one after another;
	 * the joined result keeps that leading space, e.g. " CRAM-MD5 LOGIN".
	 */
	private final String SMTPAUTHMECHA_PLAIN = " PLAIN";									//PLAIN authentication mechanism of smtp
	private final String SMTPAUTHMECHA_LOGIN = " LOGIN";									//LOGIN authentication mechanism of smtp
	private final String SMTPAUTHMECHA_CRAMMD5 = " CRAM-MD5";								//CRAM-MD5 authentication mechanism of smtp

	/**
	 * Milliseconds, as the Jakarta Mail timeout keys expect, so 3000 is three seconds; each value
	 * is used for both connect and read timeouts.
	 */
	private final int DEF_SMTPTIMEOUT = 3000;												//default time out of smtp connection
	private final int DEF_POPTIMEOUT = 3000;												//default time out of pop connection
	/**
	 * 25 and 110 are the usual plain SMTP and POP3 ports; turning SSL on through its setter does
	 * not change these, so the port must be set on its own.
	 */
	private final int DEF_SMTPPORT = 25;													//default smtp port
	private final int DEF_POPPORT = 110;													//default pop port
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Private member variable">
	private String m_sSmtpServer;						//smtp server name
	private String m_sMailEncoding;						//encoding of mail message
	private int m_nSmtpPort;							//smtp port no
	private boolean m_bSmtpOverSSL;						//use SSL to connect smtp server
	private int m_nPopPort;								//pop port no
	private boolean m_bPopOverSSL;						//use SSL to connect pop server
	private boolean m_bAPOPAuth;						//enable APOP client authentication
	private int m_nSmtpTimeout;							//smtp time out
	private int m_nPopTimeout;							//pop time out

	/**
	 * Null until the first failure; every failing path replaces it and no successful call clears
	 * it, so its content is only meaningful right after a false return.
	 */
	private ErrorInfo m_objErrInfo;						//Error object
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Property">
	/**
	 * Encoding of message, subject, body of mail will be send.
	 * Default encoding is WINDOWS-31J
	 * @return
	 */
	public String getMailEncoding(){
		return m_sMailEncoding;
	}
	/**
	 * Encoding of message, subject, body of mail will be send.
	 * Default encoding is WINDOWS-31J
	 * @param sMailEncoding
	 */
	public void setMailEncoding(String sMailEncoding){
		// Not validated here; an unsupported charset name is only detected when a send method
		// builds the message.
		m_sMailEncoding = sMailEncoding;
	}

	/**
	 * Port no of smtp server
	 * @return
	 */
	public int getSmtpPort(){
		return m_nSmtpPort;
	}
	/**
	 * Port no of smtp server
	 * @param nPortNo
	 */
	public void setSmtpPort(int nPortNo){
		// Not range checked; the value is put into the session properties as given, and with SSL
		// on it is also used as the socket factory port.
		m_nSmtpPort = nPortNo;
	}
	/**
	 * Follow smtp over SSL
	 * @return
	 */
	public boolean getSmtpOverSSL(){
		return m_bSmtpOverSSL;
	}
	/**
	 * Follow smtp over SSL
	 * @param bSmtpOverSSL
	 */
	public void setSmtpOverSSL(boolean bSmtpOverSSL){
		// Affects only later sends; true adds the SSL socket factory keys on the current SMTP
		// port.
		m_bSmtpOverSSL = bSmtpOverSSL;
	}

	/**
	 * Pop server port no
	 * @return
	 */
	public int getPopPort(){
		return m_nPopPort;
	}
	/**
	 * Pop server port no
	 * @param nPopPort
	 */
	public void setPopPort(int nPopPort){
		m_nPopPort = nPopPort;
	}
	/**
	 * Follow pop over SSL
	 * @return
	 */
	public boolean getPopOverSSL(){
		return m_bPopOverSSL;
	}
	/**
	 * Follow pop over SSL
	 * @param bPopOverSSL
	 */
	public void setPopOverSSL(boolean bPopOverSSL){
		// Affects only the POP3 paths; true adds the SSL socket factory keys on the current POP3
		// port.
		m_bPopOverSSL = bPopOverSSL;
	}
	/**
	 * Use APOP (Authenticated POP) server authentication.
	 * @return
	 */
	public boolean getAPOPAuth(){
		return m_bAPOPAuth;
	}
	/**
	 * Use APOP (Authenticated POP) server authentication.
	 * @param bAPOPAuth
	 */
	public void setAPOPAuth(boolean bAPOPAuth){
		// Read only by the POP3 paths, where true puts the APOP enable key; false writes nothing.
		m_bAPOPAuth = bAPOPAuth;
	}
	/**
	 * Time out of smtp connection
	 * @return
	 */
	public int getSmtpTimeout(){
		return m_nSmtpTimeout;
	}
	/**
	 * Time out of smtp connection
	 * @param nSmtpTimeout
	 */
	public void setSmtpTimeout(int nSmtpTimeout){
		// One value drives both the SMTP connection timeout and the SMTP read timeout.
		m_nSmtpTimeout = nSmtpTimeout;
	}
	/**
	 * Time out of pop connection
	 * @return
	 */
	public int getPopTimeout(){
		return m_nPopTimeout;
	}
	/**
	 * Time out of pop connection
	 * @param nPopTimeout
	 */
	public void setPopTimeout(int nPopTimeout){
		// One value drives the POP3 connection-pool, connect and read timeouts alike.
		m_nPopTimeout = nPopTimeout;
	}
	/**
	 * Error information
	 * @return
	 */
	public ErrorInfo getErrorInfo(){
		// Returns the error of the most recent failed call, which may come from an earlier call if
		// later ones succeeded.
		return m_objErrInfo;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Constructor">
	/**
	 * Mail sender constructor.
	 * @param sSmtpServer SMTP server name
	 */
	public MailSender(String sSmtpServer){
		//Initialize private member variables.
		m_sSmtpServer = sSmtpServer;
		// The server name is not checked here; null or empty is only rejected when a send method
		// runs, each overload with its own error code.
		m_sMailEncoding = DEF_ENCODING;
		m_nSmtpPort = DEF_SMTPPORT;
		m_bSmtpOverSSL = DEF_SMTPOVERSSL;
		m_nPopPort = DEF_POPPORT;
		m_bPopOverSSL = DEF_POPOVERSSL;
		m_bAPOPAuth = DEF_APOPAUTH;
		m_nSmtpTimeout = DEF_SMTPTIMEOUT;
		m_nPopTimeout = DEF_POPTIMEOUT;
		m_objErrInfo = null;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Public">
	/**
	 * Sending email function.
	 * @param sSenderName Sender name
	 * @param sSenderAddress Sender email address
	 * @param lstMailRecipient Recipient list
	 * @param sSubject Mail subject
	 * @param sBody Body of mail
	 * @return True if success otherwise false.
	 */
	public boolean sendMail(String sSenderName, String sSenderAddress, List<MailRecipient> lstMailRecipient, String sSubject, String sBody){
		Properties pMailProperties = null;					//property of mail session
		Session ssnMailSession = null;						//mail session
		MimeMessage mimeMessage = null;						//message for all entire mail message
		Transport mailTransport = null;						//transport for the message

		// All checks sit inside the try so that even unexpected exceptions become a false return
		// with an ErrorInfo instead of propagating.
		try{
			//Parameter check
			//SMTP server name
			if(m_sSmtpServer == null || m_sSmtpServer.isEmpty()){
				// Checks stop at the first bad argument, so only that one is reported; codes 15035
				// to 15040 tell which input of this overload failed.
				m_objErrInfo = new ErrorInfo(15035, "sendMail(): (m_sSmtpServer) Smtp server name is null or empty");
				return false;
			}
			//Sender name.
			if(sSenderName == null || sSenderName.isEmpty()){
				m_objErrInfo = new ErrorInfo(15036, "sendMail(): (sSenderName) Sender name is null or empty");
				return false;
			}
			//Sender address.
			if(sSenderAddress == null || sSenderAddress.isEmpty()){
				m_objErrInfo = new ErrorInfo(15037, "sendMail(): (sSenderAddress) Sender address is null or empty");
				return false;
			}
			//Recipient list
			if(lstMailRecipient == null || lstMailRecipient.size() == 0){
				m_objErrInfo = new ErrorInfo(15038, "sendMail(): (lstMailRecipient) Mail recipient list is null or empty");
				return false;
			}
			//Subject
			if(sSubject == null || sSubject.isEmpty()){
				m_objErrInfo = new ErrorInfo(15039, "sendMail(): (sSubject) Mail subject is null or empty");
				return false;
			}
			//Body
			if(sBody == null || sBody.isEmpty()){
				m_objErrInfo = new ErrorInfo(15040, "sendMail(): (sBody) Mail body is null or empty");
				return false;
			}

			//Build transport properties.
			pMailProperties = new Properties(System.getProperties());

			//SMTP server name
			pMailProperties.put(PROPERTY_TRANSPORTPROTOCOL, DEFPVALUE_TRANSPORTPROTOCOL);
			pMailProperties.put(PROPERTY_SMTPHOST, m_sSmtpServer);
			pMailProperties.put(PROPERTY_SMTPPORT, m_nSmtpPort);
			pMailProperties.put(PROPERTY_SMTPAUTHENTICATION, "false");	//no SMTP AUTH for this send
			pMailProperties.put(PROPERTY_SMTPCONNECTIONTIMEOUT, m_nSmtpTimeout);
			pMailProperties.put(PROPERTY_SMTPTIMEOUT, m_nSmtpTimeout);
			// STARTTLS is requested on every call of this overload, limited to the protocol list
			// on the next line.
			pMailProperties.put(PROPERTY_SMTPENABLETSL, "true");
			pMailProperties.put(PROPERTY_SMTPTLSPROTOCOL, VALU_TSLPROTOCOL);
			// With SSL on, the socket factory is bound to the same port as mail.smtp.port, so the
			// connection is SSL from the start instead of being upgraded by STARTTLS.
			if(m_bSmtpOverSSL){
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYPORT, m_nSmtpPort);
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYCLASS, VALUE_SSLFACTORY);
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYFALLBACK, "false");
			}

			//Get transport session.
			ssnMailSession = Session.getInstance(pMailProperties, null);

			//Create new mime message
			mimeMessage = new MimeMessage(ssnMailSession);
			//Set sender
			mimeMessage.setFrom(new InternetAddress(sSenderAddress, sSenderName, m_sMailEncoding));
			// From and Sender carry the same address and the same encoded display name.
			mimeMessage.setSender(new InternetAddress(sSenderAddress, sSenderName, m_sMailEncoding));
			//Set subject
			mimeMessage.setSubject(sSubject, m_sMailEncoding);
			//Set body
			mimeMessage.setText(sBody, m_sMailEncoding);
			//Set send date
			mimeMessage.setSentDate(Calendar.getInstance().getTime());
			//Set receiver list
			if(setMailRecipients(mimeMessage, lstMailRecipient) == false){
				return false;
			}

			//Get transport for the messege.
			mailTransport = ssnMailSession.getTransport();
			//Connecting to smtp server
			mailTransport.connect();
			//Send message
			mailTransport.sendMessage(mimeMessage, mimeMessage.getAllRecipients());
			//disconnect
			mailTransport.close();

			return true;
		}
		catch (MessagingException expMsg){
			// Connection, protocol and send failures reported by Jakarta Mail land here; codes
			// 14600, 14601 and 15041 separate this overload's failure kinds.
			m_objErrInfo = new ErrorInfo(14600, expMsg);
		}
		catch (SecurityException expSecutiry){
			m_objErrInfo = new ErrorInfo(14601, expSecutiry);
		}
		catch(Exception expAll){
			// Anything else ends here, for example the UnsupportedEncodingException from an
			// unknown charset when building the sender address.
			m_objErrInfo = new ErrorInfo(15041, expAll);
		}
		finally{
			closeService(mailTransport);
		}
		return false;		
	}
	/**
	 * Sending email function with smtp user authentication.
	 * @param enAuthMechanism Authentication mechanism
	 * @param sUserName Smtp user name
	 * @param sPassword Smtp password
	 * @param sSenderName Sender name
	 * @param sSenderAddress Sender mail address
	 * @param lstMailRecipient Recipient list
	 * @param sSubject Mail subject
	 * @param sBody Mail body
	 * @return True if success otherwise false.
	 */
	public boolean sendMail(EnumSet<EnSMTPAuthMechanism> enAuthMechanism, String sUserName, String sPassword, String sSenderName, String sSenderAddress, List<MailRecipient> lstMailRecipient, String sSubject, String sBody){
		Properties pMailProperties = null;									//property of mail session
		Session ssnMailSession = null;										//mail session
		MimeMessage mimeMessage = null;										//message for all entire mail message
		Transport mailTransport = null;										//transport for the message
		String sSmtpAuthMech = null;										//authentication mechanism of smtp

		try{
			//Parameter check
			//SMTP server name
			if(m_sSmtpServer == null || m_sSmtpServer.isEmpty()){
				m_objErrInfo = new ErrorInfo(15042, "sendMail(): (m_sSmtpServer) Smtp server name is null or empty");
				return false;
			}
			//Enum set for authentication mechanism
			if(enAuthMechanism == null){
				m_objErrInfo = new ErrorInfo(15043, "sendMail(): (enAuthMechanism) authentication mechanism is null");
				return false;
			}
			//User name
			if(sUserName == null || sUserName.isEmpty()){
				m_objErrInfo = new ErrorInfo(15044, "sendMail(): (sUserName) user name is null or empty");
				return false;
			}
			//Password can be empty but not null
			if(sPassword == null){
				m_objErrInfo = new ErrorInfo(15045, "sendMail(): (sPassword) password is null or empty");
				return false;
			}
			//Sender name.
			if(sSenderName == null || sSenderName.isEmpty()){
				m_objErrInfo = new ErrorInfo(15046, "sendMail(): (sSenderName) Sender name is null or empty");
				return false;
			}
			//Sender address.
			if(sSenderAddress == null || sSenderAddress.isEmpty()){
				m_objErrInfo = new ErrorInfo(15047, "sendMail(): (sSenderAddress) Sender address is null or empty");
				return false;
			}
			//Recipient list
			if(lstMailRecipient == null || lstMailRecipient.size() == 0){
				m_objErrInfo = new ErrorInfo(15048, "sendMail(): (lstMailRecipient) Mail recipient list is null or empty");
				return false;
			}
			//Subject
			if(sSubject == null || sSubject.isEmpty()){
				m_objErrInfo = new ErrorInfo(15049, "sendMail(): (sSubject) Mail subject is null or empty");
				return false;
			}
			//Body
			if(sBody == null || sBody.isEmpty()){
				m_objErrInfo = new ErrorInfo(15050, "sendMail(): (sBody) Mail body is null or empty");
				return false;
			}

			//Get authentication list of smtp.
			sSmtpAuthMech = getSmpAuthMech(enAuthMechanism);
			if(sSmtpAuthMech == null){
				return false;
			}
			else if(sSmtpAuthMech == SMTPAUTHMECHA_DEF){
				m_objErrInfo = new ErrorInfo(15062, "sendMail(): Invalid authentication mechanism for smtp authentication");
				return false;
			}

			//Build transport properties.
			pMailProperties = new Properties(System.getProperties());

			//SMTP server name
			pMailProperties.put(PROPERTY_TRANSPORTPROTOCOL, DEFPVALUE_TRANSPORTPROTOCOL);
			pMailProperties.put(PROPERTY_SMTPHOST, m_sSmtpServer);
			pMailProperties.put(PROPERTY_SMTPPORT, m_nSmtpPort);
			// Turns on SMTP AUTH and SASL and gives both mechanism keys the same list, e.g. "
			// CRAM-MD5 LOGIN PLAIN" when All was chosen.
			pMailProperties.put(PROPERTY_SMTPAUTHENTICATION, "true");
			pMailProperties.put(PROPERTY_SMTPENABLESASL,"true");
			pMailProperties.put(PROPERTY_SMTPAUTHENTICATIONMECHANISM, sSmtpAuthMech);
			pMailProperties.put(PROPERTY_SMTPSASLMECHANISM, sSmtpAuthMech);
			pMailProperties.put(PROPERTY_SMTPCONNECTIONTIMEOUT, m_nSmtpTimeout);
			pMailProperties.put(PROPERTY_SMTPTIMEOUT, m_nSmtpTimeout);
			pMailProperties.put(PROPERTY_SMTPENABLETSL, "true");
			pMailProperties.put(PROPERTY_SMTPTLSPROTOCOL, VALU_TSLPROTOCOL);
			if(m_bSmtpOverSSL){
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYPORT, m_nSmtpPort);
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYCLASS, VALUE_SSLFACTORY);
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYFALLBACK, "false");
			}

			//Get transport session.
			ssnMailSession = Session.getInstance(pMailProperties, null);

			//Create new mime message
			mimeMessage = new MimeMessage(ssnMailSession);
			//Set sender
			mimeMessage.setFrom(new InternetAddress(sSenderAddress, sSenderName, m_sMailEncoding));
			mimeMessage.setSender(new InternetAddress(sSenderAddress, sSenderName, m_sMailEncoding));
			//Set subject
			mimeMessage.setSubject(sSubject, m_sMailEncoding);
			//Set body
			mimeMessage.setText(sBody, m_sMailEncoding);
			//Set send date
			mimeMessage.setSentDate(Calendar.getInstance().getTime());
			//Set receiver list
			if(setMailRecipients(mimeMessage, lstMailRecipient) == false){
				return false;
			}

			//Get transport for the messege.
			mailTransport = ssnMailSession.getTransport();
			//Connecting to smtp server
			mailTransport.connect(sUserName, sPassword);
			//Send message
			mailTransport.sendMessage(mimeMessage, mimeMessage.getAllRecipients());
			//disconnect
			mailTransport.close();

			return true;
		}
		catch (MessagingException expMsg){
			// Codes 14602, 14603 and 15051 separate this overload's failures from those of the
			// other send methods.
			m_objErrInfo = new ErrorInfo(14602, expMsg);
		}
		catch (SecurityException expSecutiry){
			m_objErrInfo = new ErrorInfo(14603, expSecutiry);
		}
		catch(Exception expAll){
			m_objErrInfo = new ErrorInfo(15051, expAll);
		}
		finally{
			closeService(mailTransport);
		}
		return false;		
	}
	/**
	 * Sending email function with POP before SMTP authentication.
	 * @param sPOPServar POP server address
	 * @param sUserName POP user name
	 * @param sPassword POP password
	 * @param sSenderName Sender name
	 * @param sSenderAddress Sender mail address
	 * @param lstMailRecipient Recipient list
	 * @param sSubject Mail subject
	 * @param sBody Mail body
	 * @return True if success otherwise false.
	 */
	public boolean sendMail(String sPOPServar, String sUserName, String sPassword, String sSenderName, String sSenderAddress, List<MailRecipient> lstMailRecipient, String sSubject, String sBody){
		Properties pMailProperties = null;					//property of mail session
		Session ssnMailSession = null;						//mail session
		MimeMessage mimeMessage = null;						//message for all entire mail message
		Transport mailTransport = null;						//transport for the message
		Store mailStore = null;								//store for pop server

		try{
			//Parameter check
			//SMTP server name
			if(m_sSmtpServer == null || m_sSmtpServer.isEmpty()){
				// Codes 15052 to 15060 identify which input of this POP-before-SMTP overload
				// failed.
				m_objErrInfo = new ErrorInfo(15052, "sendMail(): (m_sSmtpServer) Smtp server name is null or empty");
				return false;
			}
			//POP server name
			if(sPOPServar == null || sPOPServar.isEmpty()){
				m_objErrInfo = new ErrorInfo(15053, "sendMail(): (sPOPServar) Pop server name is null or empty");
				return false;
			}
			//User name
			if(sUserName == null || sUserName.isEmpty()){
				m_objErrInfo = new ErrorInfo(15054, "sendMail(): (sUserName) user name is null or empty");
				return false;
			}
			//Password can be empty but not null
			if(sPassword == null){
				m_objErrInfo = new ErrorInfo(15055, "sendMail(): (sPassword) password is null or empty");
				return false;
			}
			//Sender name.
			if(sSenderName == null || sSenderName.isEmpty()){
				m_objErrInfo = new ErrorInfo(15056, "sendMail(): (sSenderName) Sender name is null or empty");
				return false;
			}
			//Sender address.
			if(sSenderAddress == null || sSenderAddress.isEmpty()){
				m_objErrInfo = new ErrorInfo(15057, "sendMail(): (sSenderAddress) Sender address is null or empty");
				return false;
			}
			//Recipient list
			if(lstMailRecipient == null || lstMailRecipient.size() == 0){
				m_objErrInfo = new ErrorInfo(15058, "sendMail(): (lstMailRecipient) Mail recipient list is null or empty");
				return false;
			}
			//Subject
			if(sSubject == null || sSubject.isEmpty()){
				m_objErrInfo = new ErrorInfo(15059, "sendMail(): (sSubject) Mail subject is null or empty");
				return false;
			}
			//Body
			if(sBody == null || sBody.isEmpty()){
				m_objErrInfo = new ErrorInfo(15060, "sendMail(): (sBody) Mail body is null or empty");
				return false;
			}

			//Build transport properties.
			pMailProperties = new Properties(System.getProperties());

			//SMTP server name
			pMailProperties.put(PROPERTY_TRANSPORTPROTOCOL, DEFPVALUE_TRANSPORTPROTOCOL);
			pMailProperties.put(PROPERTY_SMTPHOST, m_sSmtpServer);
			pMailProperties.put(PROPERTY_SMTPPORT, m_nSmtpPort);
			pMailProperties.put(PROPERTY_SMTPAUTHENTICATION, "false");	//no SMTP AUTH for this send
			pMailProperties.put(PROPERTY_SMTPCONNECTIONTIMEOUT, m_nSmtpTimeout);
			pMailProperties.put(PROPERTY_SMTPTIMEOUT, m_nSmtpTimeout);
			if(m_bSmtpOverSSL){
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYPORT, m_nSmtpPort);
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYCLASS, VALUE_SSLFACTORY);
				pMailProperties.put(PROPERTY_SMTPSOCKETFACTORYFALLBACK, "false");
			}

			//POP server name
			pMailProperties.put(PROPERTY_STOREPROTOCOL, DEFPVALUE_STOREPROTOCOL);
			pMailProperties.put(PROPERTY_POPHOST, sPOPServar);
			pMailProperties.put(PROPERTY_POPPORT, m_nPopPort);
			//Pop server authentication
			pMailProperties.put(PROPERTY_POPAUTHENTICATION, "true");
			pMailProperties.put(PROPERTY_POPCONNECTIONPOOLTIMEOUT, m_nPopTimeout);
			pMailProperties.put(PROPERTY_POPCONNECTIONTIMEOUT, m_nPopTimeout);
			pMailProperties.put(PROPERTY_POPTIMEOUT, m_nPopTimeout);
			pMailProperties.put(PROPERTY_POPENABLETSL, "true");
			pMailProperties.put(PROPERTY_POPTLSPROTOCOL, VALU_TSLPROTOCOL);
			if(m_bPopOverSSL){
				pMailProperties.put(PROPERTY_POPSOCKETFACTORYPORT, m_nPopPort);
				pMailProperties.put(PROPERTY_POPSOCKETFACTORYCLASS, VALUE_SSLFACTORY);
				pMailProperties.put(PROPERTY_POPSOCKETFACTORYFALLBACK, "false");
			}
			// Only written when the flag is true; with false, nothing is put for APOP.
			if(m_bAPOPAuth){
				pMailProperties.put(PROPERTY_EMABLEAPOP, "true");
			}

			//Get transport session.
			ssnMailSession = Session.getInstance(pMailProperties, null);

			//Create new mime message
			mimeMessage = new MimeMessage(ssnMailSession);
			//Set sender
			mimeMessage.setFrom(new InternetAddress(sSenderAddress, sSenderName, m_sMailEncoding));
			mimeMessage.setSender(new InternetAddress(sSenderAddress, sSenderName, m_sMailEncoding));
			//Set subject
			mimeMessage.setSubject(sSubject, m_sMailEncoding);
			//Set body
			mimeMessage.setText(sBody, m_sMailEncoding);
			//Set send date
			mimeMessage.setSentDate(Calendar.getInstance().getTime());
			//Set receiver list
			if(setMailRecipients(mimeMessage, lstMailRecipient) == false){
				return false;
			}

			//Get store to pop server.
			mailStore = ssnMailSession.getStore(DEFPVALUE_STOREPROTOCOL);
			//Store connect with user name and password.
			mailStore.connect(sPOPServar, sUserName, sPassword);
			//Get transport for the messege.
			mailTransport = ssnMailSession.getTransport();
			//Connecting to smtp server
			mailTransport.connect();
			//Send message
			mailTransport.sendMessage(mimeMessage, mimeMessage.getAllRecipients());
			//disconnect
			mailTransport.close();
			//disconnect
			mailStore.close();

			return true;
		}
		catch (MessagingException expMsg){
			// Codes 14604, 14605 and 15061 separate this overload's failures; a POP3 login refusal
			// arrives here as a MessagingException.
			m_objErrInfo = new ErrorInfo(14604, expMsg);
		}
		catch (SecurityException expSecutiry){
			m_objErrInfo = new ErrorInfo(14605, expSecutiry);
		}
		catch(Exception expAll){
			m_objErrInfo = new ErrorInfo(15061, expAll);
		}
		finally{
			closeService(mailTransport);
			closeService(mailStore);
		}
		return false;		
	}

	/**
	 * POP authentication for SMTP To authenticate connect POP server.
	 * @param sPOPServar Pop server name
	 * @param sUserName User name
	 * @param sPassword Password
	 * @return True if success otherwise false.
	 */
	public boolean popAuthenticate(String sPOPServar, String sUserName, String sPassword){
		Properties pMailProperties = null;					//property of mail session
		Session ssnMailSession = null;						//mail session
		Store mailStore = null;								//store for pop server

		// Only POP3 keys are put; no SMTP session or message is involved.
		try{
			//Parameter check
			//POP server name
			if(sPOPServar == null || sPOPServar.isEmpty()){
				m_objErrInfo = new ErrorInfo(15829, "popAuthenticate(): (sPOPServar) Pop server name is null or empty");
				return false;
			}
			//User name
			if(sUserName == null || sUserName.isEmpty()){
				m_objErrInfo = new ErrorInfo(15830, "popAuthenticate(): (sUserName) user name is null or empty");
				return false;
			}
			//Password can be empty but not null
			if(sPassword == null){
				m_objErrInfo = new ErrorInfo(15831, "popAuthenticate(): (sPassword) password is null or empty");
				return false;
			}

			//Build transport properties.
			pMailProperties = new Properties(System.getProperties());

			//POP server name
			pMailProperties.put(PROPERTY_STOREPROTOCOL, DEFPVALUE_STOREPROTOCOL);
			pMailProperties.put(PROPERTY_POPHOST, sPOPServar);
			pMailProperties.put(PROPERTY_POPPORT, m_nPopPort);
			//Pop server authentication
			pMailProperties.put(PROPERTY_POPAUTHENTICATION, "true");
			pMailProperties.put(PROPERTY_POPCONNECTIONPOOLTIMEOUT, m_nPopTimeout);
			pMailProperties.put(PROPERTY_POPCONNECTIONTIMEOUT, m_nPopTimeout);
			pMailProperties.put(PROPERTY_POPTIMEOUT, m_nPopTimeout);
			pMailProperties.put(PROPERTY_POPENABLETSL, "true");
			pMailProperties.put(PROPERTY_POPTLSPROTOCOL, VALU_TSLPROTOCOL);
			if(m_bPopOverSSL){
				pMailProperties.put(PROPERTY_POPSOCKETFACTORYPORT, m_nPopPort);
				pMailProperties.put(PROPERTY_POPSOCKETFACTORYCLASS, VALUE_SSLFACTORY);
				pMailProperties.put(PROPERTY_POPSOCKETFACTORYFALLBACK, "false");
			}
			if(m_bAPOPAuth){
				pMailProperties.put(PROPERTY_EMABLEAPOP, "true");
			}

			//Get transport session.
			ssnMailSession = Session.getInstance(pMailProperties, null);

			//Get store to pop server.
			mailStore = ssnMailSession.getStore(DEFPVALUE_STOREPROTOCOL);
			//Store connect with user name and password.
			mailStore.connect(sPOPServar, sUserName, sPassword);
			//disconnect
			mailStore.close();

			return true;
		}
		catch (MessagingException expMsg){
			// Codes 14607, 14608 and 15832 belong to this method; a rejected login lands here.
			m_objErrInfo = new ErrorInfo(14607, expMsg);
		}
		catch (SecurityException expSecutiry){
			m_objErrInfo = new ErrorInfo(14608, expSecutiry);
		}
		catch(Exception expAll){
			m_objErrInfo = new ErrorInfo(15832, expAll);
		}
		return false;		
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Private">
	/**
	 * Get SMTP authentication list from EnumSet.
	 * @param enAuthMechanism Enum set of smtp authentication
	 * @return null if have exception or entry argument is invalid.
	 * &nbsp;Empty string("") if no known mechanism is selected.
	 * &nbsp;Successful return authentication list
	 */
	private String getSmpAuthMech(EnumSet<EnSMTPAuthMechanism> enAuthMechanism){
		// Starting from the shared empty constant lets an empty result be the identical reference
		// that sendMail tests for.
		String sAuthMech = SMTPAUTHMECHA_DEF;		//authentication list

		try{
			//Parameter check
			//Enum set for authentication mechanism
			if(enAuthMechanism == null){
				m_objErrInfo = new ErrorInfo(15063, "getSmpAuthMech(): (enAuthMechanism) Enum set for smtp authentication mechanism is null");
				return null;
			}

			//Build authentication list
			//CRAM-MD5
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.CramMD5)){
				sAuthMech += SMTPAUTHMECHA_CRAMMD5;
			}
			//LOGIN
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.Login)){
				sAuthMech += SMTPAUTHMECHA_LOGIN;
			}
			//PLAIN
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.Plain)){
				sAuthMech += SMTPAUTHMECHA_PLAIN;
			}
			//All mechanism
			if(enAuthMechanism.contains(EnSMTPAuthMechanism.All)){
				sAuthMech = SMTPAUTHMECHA_CRAMMD5 + SMTPAUTHMECHA_LOGIN + SMTPAUTHMECHA_PLAIN;
			}

			return sAuthMech;
		}
		catch(Exception expAll){
			// Any exception gives null with code 15064, which sendMail treats the same as the
			// null-set case.
			m_objErrInfo = new ErrorInfo(15064, expAll);
			return null;
		}
	}
	/**
	 * Set mail recipients to mime message.
	 * @param mimeMessage MIME mail message
	 * @param lstMailRecipient Recipient addresses
	 * @return True if success otherwise false.
	 */
	private boolean setMailRecipients(MimeMessage mimeMessage, List<MailRecipient> lstMailRecipient){
		try{
			//Parameter check
			//Mime message
			if(mimeMessage == null){
				m_objErrInfo = new ErrorInfo(15065, "setMailRecipients(): (mimeMessage) Mime message argument should not be null as it is an out parameter");
				return false;
			}
			//Recipient list
			if(lstMailRecipient == null || lstMailRecipient.size() == 0){
				m_objErrInfo = new ErrorInfo(15066, "setMailRecipients(): (lstMailRecipient) List of mail recipient is null");
				return false;
			}

			// Recipients are added in list order; a duplicate address is added again, not merged.
			for(int nLoop = 0; nLoop < lstMailRecipient.size(); nLoop++){
				// A null list entry or a null recipient type throws NullPointerException here,
				// which the catch below records as 15067.
				switch(lstMailRecipient.get(nLoop).getRecipientType()){
					//To recipient
					case TO:{
						// InternetAddress(String) throws AddressException when the string cannot
						// be parsed; that is caught below, and recipients added before the bad
						// entry remain on the message.
						mimeMessage.addRecipient(MimeMessage.RecipientType.TO, new InternetAddress(lstMailRecipient.get(nLoop).getMailAddress()));
						break;
					}
					//Cc recipient
					case CC:{
						mimeMessage.addRecipient(MimeMessage.RecipientType.CC, new InternetAddress(lstMailRecipient.get(nLoop).getMailAddress()));
						break;
					}
					//Bcc recipient
					case BCC:{
						mimeMessage.addRecipient(MimeMessage.RecipientType.BCC, new InternetAddress(lstMailRecipient.get(nLoop).getMailAddress()));
						break;
					}
					// Any other type value is skipped without an error, so an entry can pass
					// through here while adding no address.
					default:{
						break;
					}
				}
			}

			return true;
		}
		catch(Exception expAll){
			// Every failure in the loop, including address parsing and null entries, is recorded
			// with code 15067.
			m_objErrInfo = new ErrorInfo(15067, expAll);
			return false;
		}
	}
	/**
	 * Close a mail service if it is still connected.
	 * @param service Transport or store, may be null
	 */
	private void closeService(Service service){
		if(service != null && service.isConnected()){
			try{
				service.close();
			}
			catch(MessagingException expMsg){
				//nothing more to release
			}
		}
	}
	//</editor-fold>
}
