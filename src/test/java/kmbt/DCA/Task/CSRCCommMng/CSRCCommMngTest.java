/*
 * Starts one agent against a local center with a queue of jobs, then checks what the center
 * received and what the agent stored in its SQLite databases. The class setup writes the agent's
 * config, builds an update package for the center to offer, starts the agent and waits until at
 * most one job is pending. It then keeps the center's job status log in a shared string that most
 * tests only read. Tests run in name order: a_ checks the start-up reports first, and z_ runs last
 * because it stops the agent, starts it again and rereads the log.
 */
package kmbt.DCA.Task.CSRCCommMng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;

/**
 * The center's jobs as the agent takes them at its first job poll after a fresh start against the
 * center stand-in: one agent start carries every job that does not end the polling, then Update
 * (which ends it on Linux); the last test stops the agent and starts it again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CSRCCommMngTest {

    /**
     * Static and shared by every test, so the agent started in the class setup keeps running
     * across the tests until the class teardown.
     */
    private static final AgentHarness harness = new AgentHarness();
    private static File fConfig;
    private static File fCenter;
    /**
     * Starts as empty text, so assertReported fails with a message instead of a
     * NullPointerException if no log was written. Only the z_ test replaces it.
     */
    private static String sJobStatus = "";

    /**
     * Core-job fields for job CJ1, shared by CNTREG and CNTEDIT so that the pause, restart and
     * delete jobs all address the job the register created. The leading space lets it be appended
     * straight after a job's jobid.
     */
    private static final String CORE = " core.JobID=CJ1 core.DCAID=DCA0001 core.CategoryCode=2 core.TargetType=DCA";

    @BeforeClass
    public static void startAgent() throws Exception {
        AgentHarness.settingsDir();
        // Two separate ports: one is written into the agent's config as its receive port, the
        // other is used by the center.
        int nPort = freePort();
        harness.centerPort = freePort();
        // the job poll starts at once; the local settings server takes a free port
        fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting>"
                + "<CSRCJobPollingStartWait>0</CSRCJobPollingStartWait>"
                + "<TcpServerReceivePortNo>" + nPort + "</TcpServerReceivePortNo>"
                + "</DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));
        // an update of the agent offered by the center, newer than the installed 1.0.0.0
        fCenter = Files.createTempDirectory("center").toFile();
        new File(fCenter, "updates").mkdirs();
        // The version file and the updater config inside the zip carry the same value.
        Files.write(new File(fCenter, "updates/DCA_LINUX_UPDATE.version").toPath(), "9.0.0.0".getBytes(StandardCharsets.UTF_8));
        // The zip holds only DCAUtility-independent DCAUpdaterConfig.xml, the file the update test
        // later waits for in the agent's Update temp folder.
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(new File(fCenter, "updates/DCA_LINUX_UPDATE.zip")))) {
            z.putNextEntry(new ZipEntry("DCAUpdaterConfig.xml"));
            z.write("<CSRCDCAUpdaterSetting><VersionInfo><Version>9.0.0.0</Version></VersionInfo></CSRCDCAUpdaterSetting>"
                    .getBytes(StandardCharsets.UTF_8));
        }
        harness.centerDir = fCenter;
        harness.appSettings.put("AUTO_UPDATE", "1");
        harness.appSettings.put("SNMP_TIMEOUT", "300");
        harness.appSettings.put("DEV_SEARCH_UNICAST_TIMEOUT", "1");
        // Update is queued last, to match the wait below, which ends as soon as only one job is
        // still pending.
        assertTrue(harness.start(
                "DeviceSearch jobid=SEARCH forcibly=false",
                "Backup jobid=BACKUP",
                "DCALogCollection jobid=LOG logtype=1",
                "UpdateDCACustomer jobid=CUSTOMER customer=CU1:Customer1",
                "DeviceDelete jobid=DELETE device=NODEVICE",
                "DeleteDeviceRelationDataForMoving jobid=MOVING device=NODEVICE",
                "ManageDevice jobid=MANAGE device=NODEVICE",
                "UnmanageDevice jobid=UNMANAGE device=NODEVICE",
                "ForceRegisterDevice jobid=FORCE device=NODEVICE",
                "CounterJobRegister jobid=CNTREG" + CORE + " core.ReservedDate=2026-01-01T09:00:00Z",
                "CounterJobRegister jobid=CNTREGDEV core.JobID=CJ2 core.DCAID=DCA0001 core.CategoryCode=2 core.TargetType=Device core.ReservedDate=2026-01-01T09:00:00Z",
                "CounterJobRegister jobid=CNTREGNOID core.JobID= core.DCAID=DCA0001 core.CategoryCode=2 core.TargetType=DCA core.ReservedDate=2026-01-01T15:00:00Z",
                "CounterJobRegister jobid=CNTREG3 core.JobID=CJ3 core.DCAID=DCA0001 core.CategoryCode=2 core.TargetType=DCA core.ReservedDate=2026-01-01T11:00:00Z",
                "CounterJobEdit jobid=CNTEDIT" + CORE + " core.ReservedDate=2026-01-01T10:00:00Z",
                "CounterJobPause jobid=CNTPAUSE id=CJ1",
                "CounterJobRestart jobid=CNTRESTART id=CJ1",
                "CounterJobDelete jobid=CNTDEL id=CJ1",
                "HostSettingChange jobid=HOST id=http://localhost:" + harness.centerPort + "/CSRC_DCA_WebIF/Service.asmx",
                "UpdateJava jobid=JAVA",
                "Update jobid=UPDATE"));
        // every job but Update reports its end at once; Update leaves its result for the next start
        for (int i = 0; i < 600 && harness.center.getPendingJobIDs().size() > 1; i++) {
            // Waits at most 600 × 100 ms = 60 s. If it times out, the tests still run and fail on
            // their own assertions.
            Thread.sleep(100);
        }
        File f = new File(fCenter, "jobstatus.log");
        // If the center wrote no log, sJobStatus stays "" and every assertReported fails with the
        // empty log in its message.
        if (f.isFile()) sJobStatus = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @AfterClass
    public static void stopAgent() {
        harness.close();
        // Deletes the config written beside the jar, so it does not outlive this class.
        if (fConfig != null) fConfig.delete();
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system choose a free loopback port. The socket is closed by
        // try-with-resources before the number is used.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static void assertReported(String sJobID, String sEvent) {
        // Matches the tab-delimited ID, a tab and the event, then a newline, so IDs that share a
        // prefix do not collide. For example, "\tCNTREG3\tFinish\n" does not contain
        // "\tCNTREG\tFinish\n".
        assertTrue(sJobID + " in\n" + sJobStatus, sJobStatus.contains("\t" + sJobID + "\t" + sEvent + "\n"));
    }

    private static String[] received(String sOperation) {
        // Received files end with "-" plus the operation name, for example "-KmSetDCAStatus.xml".
        // File.list returns null if the folder does not exist.
        return new File(fCenter, "received").list((d, n) -> n.endsWith("-" + sOperation + ".xml"));
    }

    private static String text(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static String appSetting(String sKey) throws Exception {
        // Reads the setting straight from AppSetting.db and returns null when the key has no row.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + AgentHarness.settingsDir() + File.separator + "AppSetting.db");
             PreparedStatement ps = c.prepareStatement("SELECT VALUE FROM APP_SETTING WHERE KEY = ?")) {
            ps.setString(1, sKey);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    @Test
    public void a_startReportsActiveLogsInAndSendsStartUpInfo() throws Exception {
        // The status log must begin with the first six characters of the first KmSetDCAStatus file
        // name, then the DCA ID, "C01" and "Active", joined by tabs.
        assertTrue(text(new File(fCenter, "status.log")).startsWith(String.join("\t", received("KmSetDCAStatus")[0].substring(0, 6), "DCA0001", "C01", "Active")));
        assertTrue(received("KmLoginUser").length > 0);
        String sInfo = text(new File(fCenter, "dcainfo.xml"));
        assertTrue(sInfo, sInfo.contains("DCA0001") && sInfo.contains(">C01<"));
    }

    @Test
    public void deviceSearch() {
        assertReported("SEARCH", "Finish");
    }

    @Test
    public void backupSendsTheSettingsToTheCenter() throws Exception {
        assertReported("BACKUP", "Finish");
        assertTrue(text(new File(fCenter, "backup.xml")).contains("DCA0001"));
    }

    @Test
    public void logCollectionUploadsTheLogs() throws Exception {
        assertReported("LOG", "Finish");
        // the zipped service log, under <DCA ID>/<time>/Log/
        try (java.util.stream.Stream<java.nio.file.Path> st = Files.walk(new File(fCenter, "uploads/DCA0001").toPath())) {
            // Files.walk is closed by try-with-resources, and anyMatch stops at the first path
            // with the expected suffix.
            assertTrue(st.anyMatch(p -> p.toString().endsWith("Log" + File.separator + "Application_CSRCDCA.Service.txt.zip")));
        }
    }

    @Test
    public void customerUpdateIsStored() throws Exception {
        assertReported("CUSTOMER", "Finish");
        // The job sent "CU1:Customer1", so these two values show it was split at the colon into
        // the customer ID and name.
        assertEquals("CU1", appSetting("DEV_CUST_ID"));
        assertEquals("Customer1", appSetting("DEV_CUST_NAME"));
    }

    @Test
    public void deviceDeleteAndMoving() {
        assertReported("DELETE", "Finish");
        assertReported("MOVING", "Finish");
    }

    @Test
    public void deviceJobsOfAnUnknownDevice() {
        // nothing to manage or to register again; nothing left to unmanage
        assertReported("MANAGE", "Fail");
        // MANAGE and FORCE must fail for the unknown device, while UNMANAGE must still finish.
        assertReported("FORCE", "Fail");
        assertReported("UNMANAGE", "Finish");
    }

    @Test
    public void counterJobsRegisterEditPauseRestartDelete() {
        for (String s : new String[] {"CNTREG", "CNTEDIT", "CNTPAUSE", "CNTRESTART", "CNTDEL"}) {
            assertReported(s, "Finish");
        }
        // Only a lower bound is checked, since more than one of the counter jobs can send this
        // message.
        assertTrue(received("KmSetDCACoreJob").length >= 2);
        // Exactly one delete message, from CNTDEL.
        assertEquals(1, received("KmDeleteDCACoreJob").length);
    }

    @Test
    public void counterJobTheAgentCannotStoreKeepsTheBatchHistory() throws Exception {
        // a device job without a device: the center takes it, the agent's store refuses it
        assertReported("CNTREGDEV", "Fail");
        // The OperationHistory folder is a sibling of the settings folder.
        String sDb = new File(AgentHarness.settingsDir()).getParent() + File.separator + "OperationHistory" + File.separator + "OperationHistory.db";
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + sDb);
             PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM OPE_HISTORY_INFO WHERE JOB_ID IN ('CNTREG', 'CNTREGDEV')");
             ResultSet rs = ps.executeQuery()) {
            // One history row each for CNTREG and CNTREGDEV, so the failed job is recorded too.
            assertEquals(2, rs.getInt(1));
        }
    }

    @Test
    public void counterJobAfterOneTheCenterDidNotConfirmKeepsItsOwnReservedDate() throws Exception {
        // the center answers the job without an ID with an ID of its own, so the agent counts it unconfirmed
        assertReported("CNTREGNOID", "Fail");
        assertReported("CNTREG3", "Finish");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + AgentHarness.settingsDir() + File.separator + "Common.db");
             PreparedStatement ps = c.prepareStatement("SELECT RESERVED_DATE FROM COUNTER_JOB_INFO WHERE JOB_ID = 'CJ3'");
             ResultSet rs = ps.executeQuery()) {
            assertTrue(rs.next());
            // CJ3's stored reserved date keeps its own 11:00 clock time, not the 15:00 of the job
            // before it.
            assertTrue(rs.getString(1), rs.getString(1).endsWith(" 11:00:00"));
        }
    }

    @Test
    public void hostSettingChangeStoresTheNewCenter() throws Exception {
        assertReported("HOST", "Finish");
        // The job sent a URL with a service path, but only the scheme, host and port followed by
        // "/" is stored.
        assertEquals("http://localhost:" + harness.centerPort + "/", appSetting("WEB_SERVICE_URL"));
    }

    @Test
    public void updateIsDownloadedAndLeftForTheUpdater() throws Exception {
        String sUpdate = new DCAUtility().getTempFolderPath() + File.separator + "Update" + File.separator;
        // Polls for up to 100 × 100 ms = 10 s.
        for (int i = 0; i < 100 && !new File(sUpdate, "DCAUpdaterConfig.xml").isFile(); i++) Thread.sleep(100);
        assertTrue(new File(sUpdate, "DCAUpdaterConfig.xml").isFile());
        // on Linux nothing is launched: the job stays open and polling has ended
        assertFalse(sJobStatus.contains("\tUPDATE\t"));
        // Exactly one job poll reached the center, showing that polling stopped after the first
        // batch.
        assertEquals(1, received("KmGetDCAJob").length);
    }

    @Test
    public void javaUpdateWithoutABundledJavaFails() {
        // the installed version comes from the Java bundled beside the jar, which this install has not
        assertReported("JAVA", "Fail");
    }

    @Test
    public void z_stopReportsInActiveAndTheNextStartReportsTheUpdate() throws Exception {
        // Stopping the shared agent is why this test has to sort last.
        harness.agent.stop();
        assertTrue(harness.waitStopped(60));
        assertTrue(text(new File(fCenter, "status.log")).contains("\tInActive\n"));
        assertTrue(received("KmLogoutUser").length > 0);
        // the version still installed is older than the one downloaded, so the update is reported failed
        harness.agent = new kmbt.DCA.DCAChildProcessMng();
        assertTrue(harness.agent.start());
        // Waits up to 10 s for UPDATE to leave the pending list.
        for (int i = 0; i < 100 && harness.center.getPendingJobIDs().contains("UPDATE"); i++) Thread.sleep(100);
        // Reread because the copy taken in the setup predates the second start.
        sJobStatus = text(new File(fCenter, "jobstatus.log"));
        assertReported("UPDATE", "Fail");
    }
}
