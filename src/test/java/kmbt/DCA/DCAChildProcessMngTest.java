package kmbt.DCA;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import kmbt.DCA.Common.DCAUtility;

/** The agent starts from a fresh install against the center stand-in and stops on the local request. */
public class DCAChildProcessMngTest {

    private final AgentHarness harness = new AgentHarness();
    private File fConfig;

    @After
    public void tearDown() {
        harness.close();
        if (fConfig != null) fConfig.delete();
    }

    @Test
    public void startsAndStopsOnStopDCAChildProcessRequest() throws Exception {
        AgentHarness.settingsDir();
        // DCAServiceConfig.xml beside the jar moves the local settings server to a free port
        int nPort;
        try (ServerSocket s = new ServerSocket(0)) {
            nPort = s.getLocalPort();
        }
        fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting><TcpServerReceivePortNo>" + nPort
                + "</TcpServerReceivePortNo></DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));

        assertTrue(harness.start());
        assertTrue(harness.agent.isRunning());
        // the center was told the agent is active
        assertTrue(new File(harness.center.getDataDir(), "status.log").exists());

        String sAnswer = AgentHarness.request(nPort, "{\"MethodReqString\":\"StopDCAChildProcess\",\"InputParams\":\"\"}");
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        assertTrue(harness.waitStopped(90));
        assertFalse(harness.agent.isRunning());
    }
}
