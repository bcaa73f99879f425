/*
 * Notification mails on a local mail server (GreenMail, SMTP and POP3 on free ports of 127.0.0.1):
 * each kind of notice is built and sent the way its task does it (settings, MailBodyFormatter,
 * MailNotifier), directly over SMTP without and with SMTP AUTH and with POP-before-SMTP; a wrong
 * mail-server address ends in the error MailSender records.
 */
package kmbt.DCA.Utility.Mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Date;
import java.util.List;

import jakarta.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.AbnormalNotification.ServiceAbnormalNotifier;
import kmbt.DCA.File.AppSetting.EmailBody;
import kmbt.DCA.File.AppSetting.RetryNotifyError;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

/**
 * All tests share one GreenMail server and one settings database. resetSettings runs before each
 * test, puts the base mail keys back, and empties the mailboxes, so any keys a test adds beyond
 * those base keys stay in the settings for later tests.
 */
public class MailNotifierTest {

    /**
     * The only recipient; received checks that the first recipient of the mail is this address.
     */
    private static final String USER = "user@example.com";
    private static GreenMail greenMail;
    private static File fLogConfig;

    @BeforeClass
    public static void startMailServer() throws Exception {
        // dynamicPort moves the SMTP and POP3 setup onto free ports, which resetSettings then
        // writes into the settings.
        greenMail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3));
        greenMail.start();
        // The dcauser/dcapass account is what the SMTP AUTH and POP logins must match; a different
        // password makes them fail.
        greenMail.setUser("dca@localhost", "dcauser", "dcapass");
        // The settings database is loaded from AppSetting.sql before any key is overwritten.
        // Values such as C01 and DCA0001, which no test sets, come from there.
        AgentHarness.load("AppSetting.sql", "AppSetting.db");
        fLogConfig = AgentHarness.writeLogConfig();
    }

    @AfterClass
    public static void stopMailServer() {
        if (greenMail != null) greenMail.stop();
        if (fLogConfig != null) fLogConfig.delete();
    }

    /** The fresh-install mail settings, pointed at this test's server, mail to one user. */
    @Before
    public void resetSettings() throws Exception {
        // Emptied first, so received sees only mail sent by the current test.
        greenMail.purgeEmailFromAllMailboxes();
        set("SMTP_SERVER_NAME", "127.0.0.1");
        set("SMTP_SERVER_PORT_NUMBER", String.valueOf(greenMail.getSmtp().getPort()));
        set("POP_SERVER_PORT_NUMBER", String.valueOf(greenMail.getPop3().getPort()));
        set("SMTP_AUTH", "0");
        set("POP_SETTING", "0");
        set("EMAIL_NOTIFICATION", "1");
        set("EMAIL_ADDRESS", USER);
    }

    /**
     * Writes one key into the agent's app settings, which the mail code reads when it sends.
     */
    private static void set(String sKey, String sValue) throws Exception {
        AgentHarness.setAppSetting(sKey, sValue);
    }

    /** Sends as the tasks do, to the send-to addresses of the settings; null when sent, else the error code. */
    private static Integer sendMail(EmailBody objBody) throws Exception {
        // The recipients are read back from the settings, so EMAIL_ADDRESS decides where the mail
        // goes. On failure, the notifier's detail error code is returned.
        MailNotifier objNotifier = new MailNotifier(null);
        return objNotifier.sendMail(objBody, new SQLite_AppSettingManager().getSendToAddress()) ? null
                : objNotifier.getErrorInfo().getDetailErrorCode();
    }

    private static void send(EmailBody objBody) throws Exception {
        // Comparing with null makes a failed send show its error code in the assertion message.
        assertEquals(null, sendMail(objBody));
    }

    private static EmailBody body(String sSubject, String sBody) {
        EmailBody objBody = new EmailBody();
        objBody.setEmailSubject(sSubject);
        objBody.setEmailBody(sBody);
        return objBody;
    }

    /** The one mail the user got: subject, then body. */
    private static String[] received() throws Exception {
        // Waits up to 5000 ms for a mail, then requires exactly one, sent to USER.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        MimeMessage[] amsg = greenMail.getReceivedMessages();
        assertEquals(1, amsg.length);
        assertEquals(USER, amsg[0].getAllRecipients()[0].toString());
        return new String[] { amsg[0].getSubject(), GreenMailUtil.getBody(amsg[0]) };
    }

    /**
     * The ERP ID is derived from the device ID (dev-1 gives ERP-dev-1), so the mail bodies can be
     * checked for it.
     */
    private static DeviceInfo device(String sID, String sSerial) {
        DeviceInfo objInfo = new DeviceInfo();
        objInfo.setDeviceID(sID);
        objInfo.setSerialNumber(sSerial);
        objInfo.setProductID("P100");
        objInfo.setERPID("ERP-" + sID);
        return objInfo;
    }

    @Test
    public void retryFailureMail() throws Exception {
        set("RETRY_ERR_NOTIFY", "1");
        set("RETRY_ERR_EMAIL_SUBJECT", "Retry failed");
        set("RETRY_ERR_EMAIL_BODY", "Center: %[CENTER_ID]%\r\n%[RETRY_NOTIFY_INFO]%\r\n%[FAILED_DEVICE_LIST]%");
        // Reads back the retry settings just written, so the formatter fills the template set
        // above.
        RetryNotifyError objRetry = new SQLite_AppSettingManager().getRetryNotifyError();
        String sBody = new MailBodyFormatter().getRetryFailureDetailedMessage(objRetry.getEmailBody().getEmailBody(),
                EnFunctionalityType.CounterRegister, 17030, new Date(), 3, 5, List.of(device("dev-1", "SN0001")));
        send(body(objRetry.getEmailBody().getEmailSubject(), sBody));
        String[] asMail = received();
        assertEquals("Retry failed", asMail[0]);
        assertTrue(asMail[1], asMail[1].contains("Center: C01"));
        assertTrue(asMail[1], asMail[1].contains("Content : Counter registration failed"));
        assertTrue(asMail[1], asMail[1].contains("Code : 17030"));
        assertTrue(asMail[1], asMail[1].contains("dev-1") && asMail[1].contains("SN0001") && asMail[1].contains("ERP-dev-1"));
    }

    @Test
    public void erpIdFailureAndAutoRegistrationMails() throws Exception {
        MailBodyFormatter objFormatter = new MailBodyFormatter();
        // Uses the formatter's default subject, because no subject setting is involved for this
        // notice.
        send(body(MailBodyFormatter.DEF_GETERPIDFAIL_SUBJECT,
                objFormatter.getERPIDGetFailNotfyDetailedMessage("C01", "DCA0001", List.of(device("dev-1", "SN0001")))));
        String[] asMail = received();
        assertEquals(MailBodyFormatter.DEF_GETERPIDFAIL_SUBJECT, asMail[0]);
        assertTrue(asMail[1], asMail[1].contains("DCA ID      : DCA0001") && asMail[1].contains("SN0001"));

        // Purged between the two sends, because received expects exactly one mail.
        greenMail.purgeEmailFromAllMailboxes();
        send(body(MailBodyFormatter.DEF_ERPREGISTSTATUS_SUBJECT, objFormatter.getERPAutoRegStatusNotfyDetailedMessage("C01", "DCA0001",
                List.of(device("dev-1", "SN0001")), List.of(device("dev-2", "SN0002")))));
        asMail = received();
        assertEquals(MailBodyFormatter.DEF_ERPREGISTSTATUS_SUBJECT, asMail[0]);
        String sBody = asMail[1];
        // The first device list must appear before HEADER2 and the second list after it, so each
        // device sits under its own header.
        assertTrue(sBody, sBody.indexOf("SN0001") < sBody.indexOf(MailBodyFormatter.DEF_ERPREGISTSTATUS_HEADER2)
                && sBody.indexOf(MailBodyFormatter.DEF_ERPREGISTSTATUS_HEADER2) < sBody.indexOf("SN0002"));
    }

    @Test
    public void centerLinkFailureMail() throws Exception {
        set("CSRC_COMM_ERR_EMAIL_SUBJECT", "Center unreachable");
        set("CSRC_COMM_ERR_EMAIL_BODY", "DCA %[APP_ID]%\r\n%[COMM_FAILURE_NOTIFY_INFO]%");
        EmailBody objTemplate = new SQLite_AppSettingManager().getCSRCCommErrNotify().getEmailBody();
        // Code 16999 must appear in the body, and the APP_ID placeholder must be filled with
        // DCA0001 from the loaded settings.
        send(body(objTemplate.getEmailSubject(), new MailBodyFormatter().getCSRCCommFailedDetailedMessage(objTemplate.getEmailBody(), 16999)));
        String[] asMail = received();
        assertEquals("Center unreachable", asMail[0]);
        assertTrue(asMail[1], asMail[1].contains("DCA DCA0001") && asMail[1].contains("Code : 16999"));
    }

    @Test
    public void gatewayLinkFailureMail() throws Exception {
        set("GATEWAY_CONNECTION_ERR_NOTIFY", "1");
        set("GATEWAY_CONNECTION_ERR_EMAIL_SUBJECT", "Gateway unreachable");
        set("GATEWAY_CONNECTION_ERR_EMAIL_BODY", "%[GATEWAY_EXTERNAL_WEBDAV]%\r\n%[GATEWAY_INTERNAL_WEBDAV]%");
        set("GATEWAYINFO_REMOTE_URL", "http://127.0.0.1:18080/webdav/");
        set("GATEWAYINFO_INTERVAL", "1");
        set("GATEWAYINFO_LOCAL_DIR", "/tmp/gw");
        set("GATEWAYINFO_HTTP_PORT", "8081");
        set("GATEWAYINFO_HTTPS_PORT", "8443");
        set("GATEWAYINFO_ENABLE", "1");
        EmailBody objTemplate = new SQLite_AppSettingManager().getGatewayCommErrNotify().getEmailBody();
        // With these two flags, the body holds a single entry, numbered [1], of type External with
        // the remote URL, and no Internal entry.
        send(body(objTemplate.getEmailSubject(), new MailBodyFormatter().getGatewayCommFailedDetailedMessage(objTemplate.getEmailBody(), false, true)));
        String[] asMail = received();
        assertEquals("Gateway unreachable", asMail[0]);
        assertTrue(asMail[1], asMail[1].contains("[1] WebDAV Type : External") && asMail[1].contains("[http://127.0.0.1:18080/webdav/]"));
        assertFalse(asMail[1], asMail[1].contains("Internal"));
    }

    @Test
    public void serviceAbnormalMailAtMostOncePerWindow() throws Exception {
        set("SERVICE_ERR_NOTIFY", "1");
        set("SERVICE_ERR_NOTIFY_COUNT", "2");
        set("SERVICE_ERR_NOTIFY_TIME", "60");
        set("SERVICE_ERR_EMAIL_SUBJECT", "Service abnormal");
        set("SERVICE_ERR_EMAIL_BODY", "%[ABNORMAL_NOTIFY_INFO]%");
        // Count 2 within a 60-unit window: the first call must send nothing, the second reaches
        // the count, and the third, in the same window, adds no mail.
        ServiceAbnormalNotifier objNotifier = new ServiceAbnormalNotifier(new DCAChildProcessMng());
        assertTrue(objNotifier.manageServiceAbnormalMailNotification());
        // Gives a mail sent in error time to arrive before checking that none came.
        Thread.sleep(1000);
        assertEquals(0, greenMail.getReceivedMessages().length);
        // the second failure in the window reaches the count; the third is in the same window
        assertTrue(objNotifier.manageServiceAbnormalMailNotification());
        assertTrue(objNotifier.manageServiceAbnormalMailNotification());
        Thread.sleep(1000);
        String[] asMail = received();
        assertEquals("Service abnormal", asMail[0]);
        // received also proves the third call added no second mail.
        assertTrue(asMail[1], asMail[1].contains(MailBodyFormatter.DEF_ABNORMALFAILTIME));
    }

    @Test
    public void smtpAuthentication() throws Exception {
        set("SMTP_AUTH", "1");
        set("SMTP_AUTH_LOGIN", "1");
        set("SMTP_AUTH_PLAIN", "1");
        set("SMTP_AUTH_USER_NAME", "dcauser");
        set("SMTP_AUTH_PASSWORD", new PasswordAdapter().marshal("dcapass"));
        send(body("Authenticated", "sent with SMTP AUTH"));
        assertEquals("Authenticated", received()[0]);

        set("SMTP_AUTH_PASSWORD", new PasswordAdapter().marshal("wrong"));
        // A wrong AUTH password makes the send fail with detail code 14602.
        assertEquals(Integer.valueOf(14602), sendMail(body("Refused", "x")));
    }

    @Test
    public void popBeforeSmtpAloneAndWithSmtpAuth() throws Exception {
        set("POP_SETTING", "1");
        set("POP_SERVER_USER_NAME", "dcauser");
        set("POP_SERVER_PASSWORD", new PasswordAdapter().marshal("dcapass"));
        send(body("After POP", "sent after POP login"));
        assertEquals("After POP", received()[0]);

        // POP login first, then SMTP AUTH
        greenMail.purgeEmailFromAllMailboxes();
        set("SMTP_AUTH", "1");
        set("SMTP_AUTH_PLAIN", "1");
        set("SMTP_AUTH_USER_NAME", "dcauser");
        set("SMTP_AUTH_PASSWORD", new PasswordAdapter().marshal("dcapass"));
        send(body("After POP and AUTH", "sent after POP login with SMTP AUTH"));
        assertEquals("After POP and AUTH", received()[0]);
        set("POP_SERVER_PASSWORD", new PasswordAdapter().marshal("wrong"));
        // A wrong POP password fails with 14607, even though the SMTP AUTH settings are still
        // valid.
        assertEquals(Integer.valueOf(14607), sendMail(body("Refused", "x")));
    }

    @Test
    public void plainSendAfterASendOverSsl() throws Exception {
        // the server speaks plain SMTP, so the send over SSL fails; the next plain send must not inherit its SSL
        set("SMTP_OVER_SSL", "1");
        // The SSL attempt against the plain server fails with 14600; the following plain send must
        // then succeed with a fresh setup.
        assertEquals(Integer.valueOf(14600), sendMail(body("Over SSL", "x")));
        set("SMTP_OVER_SSL", "0");
        send(body("Plain", "sent without SSL"));
        assertEquals("Plain", received()[0]);
    }

    @Test
    public void wrongMailServerAddressEndsInSendError() throws Exception {
        // The port is bound and released at once, so nothing listens on it.
        int nClosedPort;
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            nClosedPort = s.getLocalPort();
        }
        set("SMTP_SERVER_PORT_NUMBER", String.valueOf(nClosedPort));
        // A refused connection gives the same code, 14600, as the failed SSL send.
        assertEquals(Integer.valueOf(14600), sendMail(body("Lost", "x")));
    }
}
