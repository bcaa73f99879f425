/*
 * E-mail communication mode: the agent starts with COM_MODE EMAIL against a local mail server
 * (GreenMail on free ports of 127.0.0.1); its requests to the center leave as mails to the center's
 * e-mail adapter address, each carrying the zipped SOAP request that WebIFEmail builds, and the
 * local request ChangeCSRCCommSetting sends the new attachment password and keeps it. A
 * DCAServiceConfig.xml beside the classes puts the agent's local server on a free port.
 */
package kmbt.DCA.CSRCWebIF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.google.gson.Gson;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.MailServerSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetup;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import net.lingala.zip4j.ZipFile;

/**
 * Name-ascending order runs a_, b_, c_ in sequence, and the tests depend on it: a_ reads the mails
 * the agent sent at start before b_ purges every mailbox, and c_ reads the mail and config
 * settings the agent already stored.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WebIFEmailTest {

    /**
     * Recipient every captured mail must have; mail() asserts it against the first recipient, and
     * setup passes it to the agent as ADAPTER_EMAIL_ADDRESS.
     */
    private static final String ADAPTER = "adapter@center.example";
    /**
     * One agent for the whole class: started once in setup, used by all three tests, closed in
     * stopAgent.
     */
    private static final AgentHarness harness = new AgentHarness();
    /**
     * In-process SMTP and POP3 server that catches the agent's outgoing mail; it is started before
     * the agent so its SMTP port can go into the settings.
     */
    private static GreenMail greenMail;
    private static File fConfig;
    /**
     * Local settings server port written into DCAServiceConfig.xml; test b_ sends its JSON request
     * to it.
     */
    private static int nPort;

    /**
     * The steps run in a fixed order: the mail server must already be running to supply its SMTP
     * port, and the config file and settings must exist before harness.start() so the agent reads
     * them at start.
     */
    @BeforeClass
    public static void startAgentInEmailMode() throws Exception {
        AgentHarness.settingsDir();
        // dynamicPort makes GreenMail bind free ports instead of the fixed test ports, so
        // concurrent runs on one host do not collide.
        greenMail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3));
        greenMail.start();
        // Binding port 0 on loopback lets the OS pick a free port; try-with-resources closes the
        // socket before the agent binds that port number itself.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            nPort = s.getLocalPort();
        }
        fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        // A minimal config with only TcpServerReceivePortNo.
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting><TcpServerReceivePortNo>" + nPort
                + "</TcpServerReceivePortNo></DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));
        // These settings point the agent's outgoing mail at the GreenMail SMTP port and at the
        // adapter address.
        harness.appSettings.put("COM_MODE", "3");
        harness.appSettings.put("SMTP_SERVER_PORT_NUMBER", String.valueOf(greenMail.getSmtp().getPort()));
        harness.appSettings.put("ADAPTER_EMAIL_ADDRESS", ADAPTER);
        // The password is stored in PasswordAdapter's marshalled form; test a_ opens the zip with
        // the plain "zip-pass-1".
        harness.appSettings.put("CSRC_COM_EMAIL_ATTACH_PSWD", new PasswordAdapter().marshal("zip-pass-1"));
        assertTrue(harness.start());
    }

    @AfterClass
    public static void stopAgent() {
        harness.close();
        if (greenMail != null) greenMail.stop();
        if (fConfig != null) fConfig.delete();
    }

    /** Waits for a mail to the adapter whose subject starts with sPrefix. */
    private static MimeMessage mail(String sPrefix) throws Exception {
        // Polls for up to 300 rounds of 200 ms, about 60 s, and rescans every received message on
        // each round, so a mail that arrived earlier also matches.
        for (int i = 0; i < 300; i++) {
            for (MimeMessage m : greenMail.getReceivedMessages()) {
                if (m.getSubject().startsWith(sPrefix)) {
                    // Only the first recipient is checked.
                    assertEquals(ADAPTER, m.getAllRecipients()[0].toString());
                    return m;
                }
            }
            Thread.sleep(200);
        }
        // On timeout the error lists every subject that did arrive, which helps tell a missing
        // mail from a wrongly named one.
        throw new AssertionError("no mail " + sPrefix + " among " + subjects());
    }

    /**
     * Collects the subject of each received message for the failure message in mail().
     */
    private static List<String> subjects() throws Exception {
        List<String> lst = new ArrayList<>();
        for (MimeMessage m : greenMail.getReceivedMessages()) lst.add(m.getSubject());
        return lst;
    }

    /** The single zip attachment of a mail, saved to a file. */
    private static File attachment(MimeMessage m) throws Exception {
        // Expects a multipart body with exactly one part, the zip; a text body or extra parts fail
        // the test.
        Multipart mp = (Multipart) m.getContent();
        assertEquals(1, mp.getCount());
        Part p = mp.getBodyPart(0);
        // The file name must be the mail subject, an underscore, 17 digits and ".zip".
        assertTrue(p.getFileName(), p.getFileName().matches(m.getSubject() + "_\\d{17}\\.zip"));
        File f = Files.createTempFile("att", ".zip").toFile();
        f.deleteOnExit();
        // REPLACE_EXISTING is required because createTempFile already made the file; without it
        // Files.copy throws FileAlreadyExistsException.
        Files.copy(p.getInputStream(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return f;
    }

    @Test
    public void a_requestsLeaveAsZippedSoapMailsToTheAdapter() throws Exception {
        // at start: the attachment password setting (fixed-password version) and the DCA's start-up info
        attachment(mail("DCA_CMDV1_0000_SetEmailAttachmentSetting_DCA0001"));
        // Only the kmSetDCAInfo mail is unpacked; the attachment-setting mail above is checked
        // only for its single, correctly named zip.
        MimeMessage m = mail("DCA_REQV2_0000_kmSetDCAInfo_DCA0001");
        File fZip = attachment(m);
        File fDir = Files.createTempDirectory("soap").toFile();
        // Opening the zip with "zip-pass-1" proves the agent used the password from the settings
        // store.
        new ZipFile(fZip, "zip-pass-1".toCharArray()).extractAll(fDir.getPath());
        File[] af = fDir.listFiles();
        assertEquals(1, af.length);
        // The single entry is named like the attachment but ends in ".xml": subject, underscore,
        // 17 digits.
        assertEquals(m.getSubject(), af[0].getName().replaceAll("_\\d{17}\\.xml$", ""));
        String sSoap = new String(Files.readAllBytes(af[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(sSoap, sSoap.contains("Envelope") && sSoap.contains("KmSetDCAInfo") && sSoap.contains("DCA0001"));
    }

    @Test
    public void b_changeCSRCCommSettingSendsAndKeepsTheAttachmentPassword() throws Exception {
        // Purging first stops mail() from matching the SetEmailAttachmentSetting mail sent at
        // start, so the match below must come from this request.
        greenMail.purgeEmailFromAllMailboxes();
        // InputParams is itself a JSON string, nested as a string value inside the outer request
        // object.
        String sRequest = new Gson().toJson(java.util.Map.of("MethodReqString", "ChangeCSRCCommSetting",
                "InputParams", "{\"EmailAttachPswd\":\"zip-pass-2\"}"));
        String sAnswer = AgentHarness.request(nPort, sRequest);
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("Success"));
        // Changing the password makes the agent send a new SetEmailAttachmentSetting mail to the
        // adapter.
        attachment(mail("DCA_CMDV1_0000_SetEmailAttachmentSetting_DCA0001"));
        // The settings store now returns the new password in plain form.
        assertEquals("zip-pass-2", new SQLite_AppSettingManager().getEmailAttachmentSetting().getAttachmentPassword());
    }

    @Test
    public void c_plainSenderAfterASenderOverSslStillSends() throws Exception {
        // One settings object is changed in place and passed to both senders.
        MailServerSetting objMail = new SQLite_AppSettingManager().getMailServerSetting();
        DCAServiceConfigSetup objConfig = new DCAServiceConfigSetting().getConfigSetting();
        objMail.getOtherMailServerSetting().getSMTPServerSetting().setSMTPOverSSLStatus(true);
        // The first sender is initialised over SSL and never sends; it exists only to come before
        // the plain sender.
        assertTrue(new EmailSender().Initialize(objMail, objConfig));
        objMail.getOtherMailServerSetting().getSMTPServerSetting().setSMTPOverSSLStatus(false);
        EmailSender objSender = new EmailSender();
        // The second sender is initialised with SSL off. It must reach GreenMail, whose SMTP_POP3
        // setup runs without SSL.
        assertTrue(objSender.Initialize(objMail, objConfig));
        File f = Files.createTempFile("att", ".txt").toFile();
        f.deleteOnExit();
        EmailFormatter objMailData = new EmailFormatter();
        objMailData.setEmailSubject("Plain after SSL");
        // A modifiable one-element list holding an empty temp file.
        objMailData.setAttachmentList(new ArrayList<>(List.of(f.getPath())));
        assertTrue(objSender.sendMail(objMailData));
        // mail() also requires this mail to be addressed to the adapter.
        mail("Plain after SSL");
    }
}
