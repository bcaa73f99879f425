package kmbt.DCA.Task.CSRCCommMng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;

/**
 * The center's jobs that end the job polling (Restore, Stop, Restart) and ProductInfoUpdate, which
 * restarts the service: each with an agent start of its own. The service controller script is
 * found on PATH, where the pom puts the test stand-in (src/test/scripts) that records each call.
 */
public class CSRCCommMngEndingJobsTest {

    private static File fConfig;
    private AgentHarness harness;

    @BeforeClass
    public static void config() throws Exception {
        AgentHarness.settingsDir();
        int nPort;
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            nPort = s.getLocalPort();
        }
        fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting>"
                + "<CSRCJobPollingStartWait>0</CSRCJobPollingStartWait>"
                + "<TcpServerReceivePortNo>" + nPort + "</TcpServerReceivePortNo>"
                + "</DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));
        RECORD.delete();
    }

    @AfterClass
    public static void removeConfig() {
        if (fConfig != null) fConfig.delete();
    }

    @After
    public void stop() {
        if (harness != null) harness.close();
    }

    /** Starts the agent with the jobs queued and waits until the center has no open job (up to 30 s). */
    private String run(String... arsJobs) throws Exception {
        harness = new AgentHarness();
        RECORD.delete();
        assertTrue(harness.start(arsJobs));
        waitFor(() -> harness.center.getPendingJobIDs().isEmpty());
        return jobStatus();
    }

    private String jobStatus() throws IOException {
        File f = new File(harness.center.getDataDir(), "jobstatus.log");
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }

    private static void waitFor(java.util.function.BooleanSupplier objDone) throws InterruptedException {
        for (int i = 0; i < 300 && !objDone.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    /** What the service controller stand-in (src/test/scripts, on the tests' PATH) records, in the working directory. */
    private static final File RECORD = new File("ServiceController.log");

    private static boolean recorded(String sCommand) {
        try {
            return RECORD.isFile() && new String(Files.readAllBytes(RECORD.toPath()), StandardCharsets.UTF_8)
                    .contains("CSRemoteCare_DataCollectionAgent_Service " + sCommand + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** True once the service controller has been called with the command (up to 30 s). */
    private static boolean controllerCalled(String sCommand) throws InterruptedException {
        waitFor(() -> recorded(sCommand));
        return recorded(sCommand);
    }

    @Test
    public void restoreTakesTheBackupFromTheCenterAndEndsPolling() throws Exception {
        harness = new AgentHarness();
        assertTrue(harness.start("Backup jobid=BACKUP", "Restore jobid=RESTORE", "DeviceDelete jobid=AFTER device=NODEVICE"));
        waitFor(() -> !harness.center.getPendingJobIDs().contains("RESTORE"));
        String sStatus = jobStatus();
        assertTrue(sStatus, sStatus.contains("\tBACKUP\tFinish\n"));
        assertTrue(sStatus, sStatus.contains("\tRESTORE\tFinish\n"));
        assertEquals(1, new File(harness.center.getDataDir(), "received").list((d, n) -> n.endsWith("-KMGetDCABackupConfig.xml")).length);
        // the restore ends the polling: the job after it is left for the next start
        assertFalse(sStatus.contains("\tAFTER\t"));
    }

    @Test
    public void stopIsReportedAndCallsTheServiceController() throws Exception {
        String sStatus = run("Stop jobid=STOP");
        assertTrue(sStatus, sStatus.contains("\tSTOP\tFinish\n"));
        assertTrue(controllerCalled("STOP"));
    }

    @Test
    public void restartCallsTheServiceControllerAndTheNextStartReportsIt() throws Exception {
        harness = new AgentHarness();
        RECORD.delete();
        assertTrue(harness.start("Restart jobid=RESTART"));
        assertTrue(controllerCalled("RESTART"));
        // the stand-in only records the call: the test restarts the agent, which reports the job
        harness.agent.stop();
        assertTrue(harness.waitStopped(60));
        harness.agent = new kmbt.DCA.DCAChildProcessMng();
        assertTrue(harness.agent.start());
        waitFor(() -> harness.center.getPendingJobIDs().isEmpty());
        assertTrue(jobStatus(), jobStatus().contains("\tRESTART\tFinish\n"));
    }

    @Test
    public void productInfoUpdateRestartsTheService() throws Exception {
        String sStatus = run("ProductInfoUpdate jobid=PRODUCTS");
        assertTrue(sStatus, sStatus.contains("\tPRODUCTS\tFinish\n"));
        assertTrue(controllerCalled("RESTART"));
    }
}
