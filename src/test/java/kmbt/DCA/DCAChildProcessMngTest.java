package kmbt.DCA;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/** The agent starts from a fresh install against the center stand-in and stops on the local request. */
public class DCAChildProcessMngTest {

    private final AgentHarness harness = new AgentHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void startsAndStopsOnStopDCAChildProcessRequest() throws Exception {
        assertTrue(harness.start());
        assertTrue(harness.agent.isRunning());
        // the center was told the agent is active
        assertTrue(new File(harness.center.getDataDir(), "status.log").exists());

        String sAnswer = AgentHarness.request("{\"MethodReqString\":\"StopDCAChildProcess\",\"InputParams\":\"\"}");
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        assertTrue(harness.waitStopped(90));
        assertFalse(harness.agent.isRunning());
    }
}
