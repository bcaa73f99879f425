/*
 * Runs a fixed sequence of local requests against one agent, started once in startAgent and shared
 * through static fields, and checks what the center records. Each test sends JSON over TCP to the
 * agent's port through request(), then looks at the answer and at the files the center writes
 * under its data folder. JUnit runs the tests in method-name order, so the prefixes a_ to z_ set
 * the order. z_ must come last because it stops the center that every earlier test needs. e_
 * relies on the restore time that startAgent works out.
 */
package kmbt.DCA.Task.CSRCCommMng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;

/**
 * Local requests that reach the center through the agent (TCP server, then the center client), on
 * one agent start against the center stand-in; the last one stops the stand-in and sees the
 * center link check report the failure.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CenterRequestsTest {

    /**
     * One harness for every test; it is started in startAgent and closed in stopAgent.
     */
    private static final AgentHarness harness = new AgentHarness();
    private static File fConfig;
    private static int nPort;
    private static com.icegreen.greenmail.util.GreenMail greenMail;
    /** False just before midnight, when the restore time would fall on the next day. */
    private static boolean bRestoreToday;
    /**
     * Product plugin files beside the classes; they are zipped into the center's download at setup
     * and overwritten by the install in d_.
     */
    private static File fProducts;
    /**
     * Appended only to the zipped copy of PluginVersion.dca, so d_ can tell that the installed
     * file came from the download and not from the local copy.
     */
    private static final String MARK = "// served by the center stand-in\n";

    @BeforeClass
    public static void startAgent() throws Exception {
        AgentHarness.settingsDir();
        // The operating system picks a free loopback port; the socket is closed at once so the
        // agent's TCP server can bind that port.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            nPort = s.getLocalPort();
        }
        // the center link is checked every second
        fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting>"
                + "<CSRCCommChkInterval>1</CSRCCommChkInterval>"
                + "<TcpServerReceivePortNo>" + nPort + "</TcpServerReceivePortNo>"
                + "</DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));
        // the center serves the product files as they stand, with one of them marked
        fProducts = new File(new DCAUtility().getJarLocation(), "ProductsPluginFiles");
        // Set before start, so the center uses this folder.
        harness.centerDir = Files.createTempDirectory("center").toFile();
        // (a forced download takes the file the center keeps, without asking for a newer version)
        File fFiles = new File(harness.centerDir, "files");
        fFiles.mkdirs();
        // Each product file becomes one zip entry with the same name; MARK follows the original
        // bytes only in PluginVersion.dca.
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(new File(fFiles, "ProductPlugin4.zip")))) {
            for (File f : fProducts.listFiles()) {
                z.putNextEntry(new java.util.zip.ZipEntry(f.getName()));
                z.write(Files.readAllBytes(f.toPath()));
                if (f.getName().equals("PluginVersion.dca")) z.write(MARK.getBytes(StandardCharsets.UTF_8));
            }
        }
        // a failed link check counts at once (no-response time 0) and is told by mail, over SMTP
        greenMail = new com.icegreen.greenmail.util.GreenMail(com.icegreen.greenmail.util.ServerSetupTest.SMTP.dynamicPort());
        greenMail.start();
        harness.appSettings.put("CSRC_COMM_ERR_NO_RES_TIME", "0");
        harness.appSettings.put("CSRC_COMM_ERR_NOTIFY", "1");
        harness.appSettings.put("CSRC_COMM_ERR_EMAIL_SUBJECT", "Center lost");
        harness.appSettings.put("CSRC_COMM_ERR_EMAIL_BODY", "No answer from the center");
        harness.appSettings.put("SMTP_SERVER_PORT_NUMBER", String.valueOf(greenMail.getSmtp().getPort()));
        harness.appSettings.put("EMAIL_NOTIFICATION", "1");
        harness.appSettings.put("EMAIL_ADDRESS", "admin@localhost");
        // the managed-info auto-restore is set for the next whole minute at least 15 s ahead
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Truncating now plus 75 s to the minute leaves a gap of more than 15 s and at most 75 s.
        // At 10:20:50 the time is 10:22:05, formatted "10:22", which is 70 s away.
        cal.add(java.util.Calendar.SECOND, 75);
        // If now is 23:59:00, adding 75 s gives 00:00:15 on the next day, so the day numbers
        // differ and the flag is false.
        bRestoreToday = cal.get(java.util.Calendar.DAY_OF_YEAR) == java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        harness.appSettings.put("AUTO_CSRC_MNG_RESTORE", "1");
        harness.appSettings.put("AUTO_CSRC_MNG_RESTORE_TIME", new java.text.SimpleDateFormat("HH:mm").format(cal.getTime()));
        // Every test needs the agent running, so a failed start fails the whole class here.
        assertTrue(harness.start());
    }

    @AfterClass
    public static void stopAgent() {
        harness.close();
        if (fConfig != null) fConfig.delete();
        if (greenMail != null) greenMail.stop();
    }

    private static String request(String sMethod, String sInputJson) throws Exception {
        // InputParams is sent as a JSON string inside the outer object. Answers therefore carry
        // nested JSON with escaped quotes, which is why z_ looks for \"Normal\".
        return AgentHarness.request(nPort, new com.google.gson.Gson().toJson(java.util.Map.of("MethodReqString", sMethod, "InputParams", sInputJson)));
    }

    private static int received(String sOperation) {
        // The center keeps one file per received operation, named ending in -<operation>.xml.
        // Tests compare counts taken before and after a request, because earlier tests add files
        // too.
        return new File(harness.center.getDataDir(), "received").list((d, n) -> n.endsWith("-" + sOperation + ".xml")).length;
    }

    private static void waitFor(java.util.function.BooleanSupplier objDone) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 s. On timeout it returns without failing, so
        // the caller must assert afterwards.
        for (int i = 0; i < 100 && !objDone.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void a_loginAndLogout() throws Exception {
        int nLogin = received("KmLoginUser");
        int nLogout = received("KmLogoutUser");
        String sAnswer = request("CSRCLogin", "");
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        sAnswer = request("CSRCLogout", "");
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        assertTrue(received("KmLoginUser") > nLogin);
        assertTrue(received("KmLogoutUser") > nLogout);
    }

    @Test
    public void b_setThenGetDeviceData() throws Exception {
        // A tab-separated table with CRLF line ends, a header row and one row for D9, sent
        // Base64-encoded in Data.
        String sData = java.util.Base64.getEncoder().encodeToString("DEVICE_ID\tNICK_NAME\r\nD9\tPrinter nine\r\n".getBytes(StandardCharsets.UTF_8));
        String sAnswer = request("SetDeviceData", "{\"DataTypeString\":\"DevRegTmp\",\"Data\":\"" + sData + "\"}");
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        assertTrue(sAnswer, sAnswer.contains("D9"));
        sAnswer = request("GetDeviceData", "{\"DataTypeString\":\"GetDeviceTemporary\",\"DeviceFieldString\":\"DeviceID\",\"TargetIDList\":[\"D9\"]}");
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        // the center's answer, as it sent it
        com.google.gson.JsonObject objOut = com.google.gson.JsonParser.parseString(
                com.google.gson.JsonParser.parseString(sAnswer).getAsJsonObject().get("OutputParams").getAsString()).getAsJsonObject();
        // DCADeviceData arrives as a JSON array of bytes, which Gson turns into byte[].
        byte[] arbt = new com.google.gson.Gson().fromJson(objOut.get("DCADeviceData"), byte[].class);
        assertTrue(new String(arbt, StandardCharsets.UTF_8).contains("D9\tPrinter nine"));
        assertTrue(new String(Files.readAllBytes(new File(harness.center.getDataDir(), "devices-temporary.tsv").toPath()), StandardCharsets.UTF_8).contains("D9\tPrinter nine"));
    }

    @Test
    public void c_settingChangeIsBackedUpAtTheCenter() throws Exception {
        int nBackups = received("KMSetDCABackupConfig");
        String sAnswer = request("NotifySettingChange", "{\"DCASettingListString\":[\"RetryNotify\"]}");
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        // The backup reaches the center after the answer, so the test waits for the count to rise.
        waitFor(() -> received("KMSetDCABackupConfig") > nBackups);
        assertTrue(received("KMSetDCABackupConfig") > nBackups);
    }

    @Test
    public void d_downloadDevInfoFileInstallsTheServedProductFiles() throws Exception {
        java.util.Map<String, byte[]> mapBefore = new java.util.HashMap<>();
        // Snapshot of every product file, written back in the finally block.
        for (File f : fProducts.listFiles()) mapBefore.put(f.getName(), Files.readAllBytes(f.toPath()));
        try {
            // the answer also carries the service restart that follows (the service controller)
            request("DownloadDevInfoFile", "");
            // Ending with MARK shows that the install took the zipped file the center served.
            assertTrue(new String(Files.readAllBytes(new File(fProducts, "PluginVersion.dca").toPath()), StandardCharsets.UTF_8).endsWith(MARK));
            assertEquals(mapBefore.keySet(), new java.util.HashSet<>(java.util.Arrays.asList(fProducts.list())));
        } finally {
            // the product files beside the classes are put back as they were
            for (File f : fProducts.listFiles()) f.delete();
            for (java.util.Map.Entry<String, byte[]> e : mapBefore.entrySet()) Files.write(new File(fProducts, e.getKey()).toPath(), e.getValue());
        }
    }

    @Test
    public void e_managedInfoAutoRestoreRunsAtItsTime() throws Exception {
        // Skips the test when the restore time fell on the next day.
        org.junit.Assume.assumeTrue(bRestoreToday);
        // the restore reads the center's registrations and periodic jobs, and records its result
        String sDb = "jdbc:sqlite:" + new File(AgentHarness.settingsDir()).getParent() + File.separator + "OperationHistory"
                + File.separator + "OperationHistory.db";
        String sSql = "SELECT RESULT FROM OPE_HISTORY_INFO WHERE HIST_CONTENT = " + kmbt.DCA.File.OperationHistory.EnHistContent.CSRCManagedInfoAutoRestore.getIndex();
        Integer nResult = null;
        // Up to 900 polls of 100 ms, 90 s in all, which covers a restore time up to 75 s ahead.
        for (int i = 0; i < 900 && nResult == null; i++) {
            Thread.sleep(100);
            try (java.sql.Connection c = java.sql.DriverManager.getConnection(sDb);
                 java.sql.ResultSet rs = c.createStatement().executeQuery(sSql)) {
                // The value stays null until the restore writes its row, which ends the loop.
                nResult = rs.next() ? rs.getInt(1) : null;
            }
        }
        assertEquals(Integer.valueOf(kmbt.DCA.File.OperationHistory.EnResult.Success.getIndex()), nResult);
        // The restore fetched periodic jobs from the center.
        assertTrue(received("KmGetDCAPeriodicJob") > 0);
    }

    @Test
    public void z_lostCenterShowsInServiceRunningStatusAndIsMailed() throws Exception {
        assertTrue(request("ServiceRunningStatus", "").contains("\\\"Normal\\\""));
        // Link checks run every second and count a failure at once (no-response time 0), so the
        // status should change within the polling below.
        harness.center.stop();
        String sAnswer = "";
        // Polls about 10 s until the status answer shows Error.
        for (int i = 0; i < 100 && !sAnswer.contains("\\\"Error\\\""); i++) {
            Thread.sleep(100);
            sAnswer = request("ServiceRunningStatus", "");
        }
        assertTrue(sAnswer, sAnswer.contains("\\\"Error\\\""));
        assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        // The subject comes from CSRC_COMM_ERR_EMAIL_SUBJECT set at setup.
        assertEquals("Center lost", greenMail.getReceivedMessages()[0].getSubject());
    }
}
