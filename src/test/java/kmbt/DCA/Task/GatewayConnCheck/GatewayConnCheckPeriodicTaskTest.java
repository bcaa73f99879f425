/*
 * The gateway connection check on a fresh install's settings with a gateway added: its thread
 * against a settings change.
 */
package kmbt.DCA.Task.GatewayConnCheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.AgentHarness;

public class GatewayConnCheckPeriodicTaskTest {

    private static File fLogConfig;

    @BeforeClass
    public static void loadSettings() throws Exception {
        AgentHarness.load("AppSetting.sql", "AppSetting.db");
        // the settings reader merges the log configuration that a started agent leaves in its working directory
        File fLog = new File("DCAServiceLog4j2Config.xml");
        if (!fLog.exists()) {
            Files.write(fLog.toPath(), ("<Configuration><Appenders><RollingFile name=\"DCAChildProcessFileAppender\">"
                    + "<Policies><SizeBasedTriggeringPolicy size=\"10 MB\"/></Policies><DefaultRolloverStrategy max=\"5\"/>"
                    + "</RollingFile></Appenders><Loggers><Logger name=\"DCAChildProcessLogger\" level=\"INFO\"/></Loggers>"
                    + "</Configuration>").getBytes(StandardCharsets.UTF_8));
            fLogConfig = fLog;
        }
    }

    @AfterClass
    public static void removeLogConfig() {
        if (fLogConfig != null) fLogConfig.delete();
    }

    /** An enabled gateway with failure notices on, both ends on ports where nothing listens, no proxy. */
    @Before
    public void gatewaySettings() throws Exception {
        int nClosed = closedPort();
        set("GATEWAY_CONNECTION_ERR_NOTIFY", "1");
        set("GATEWAYINFO_REMOTE_URL", "http://127.0.0.1:" + nClosed + "/webdav/");
        set("GATEWAYINFO_REMOTE_USERID", "gw");
        set("GATEWAYINFO_REMOTE_PASSWORD", "");
        set("GATEWAYINFO_INTERVAL", "10");
        set("GATEWAYINFO_LOCAL_DIR", "/tmp/gw");
        set("GATEWAYINFO_MFP_ACCOUNT", "mfp");
        set("GATEWAYINFO_MFP_PASSWORD", "");
        set("GATEWAYINFO_HTTP_PORT", String.valueOf(nClosed));
        set("GATEWAYINFO_HTTPS_PORT", String.valueOf(nClosed));
        set("GATEWAYINFO_ENABLE", "1");
        set("PROXY_SETTING", "0");
    }

    private static void set(String sKey, String sValue) throws Exception {
        AgentHarness.setAppSetting(sKey, sValue);
    }

    private static int closedPort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** Disabling the gateway while the check thread runs ends the thread. */
    @Test
    public void disablingGatewayEndsRunningCheck() throws Exception {
        GatewayConnCheckPeriodicTask objTask = new GatewayConnCheckPeriodicTask(null);
        try {
            assertTrue(objTask.startTask());
            Thread.sleep(1000);
            assertTrue(objTask.isTaskRunning());

            set("GATEWAYINFO_ENABLE", "0");
            assertTrue(objTask.GatewayConnFailNotifySetChange());
            for (int i = 0; i < 50 && objTask.isTaskRunning(); i++) {
                Thread.sleep(100);
            }
            assertFalse(objTask.isTaskRunning());
        } finally {
            objTask.stopTask(true, 10);
        }
    }
}
