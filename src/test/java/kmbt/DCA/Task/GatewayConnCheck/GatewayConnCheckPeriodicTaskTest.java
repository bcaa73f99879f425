/*
 * The gateway connection check on a fresh install's settings with a gateway added: its thread
 * against a settings change, and the external check through a Basic-login proxy.
 */
package kmbt.DCA.Task.GatewayConnCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Utility.CipherManager;

public class GatewayConnCheckPeriodicTaskTest {

    /**
     * Log configuration written for the agent code under test and deleted again after the last
     * test.
     */
    private static File fLogConfig;

    @BeforeClass
    public static void loadSettings() throws Exception {
        // Loads the fresh-install settings database once for the class; each test then overwrites
        // single keys in it through AgentHarness.setAppSetting.
        AgentHarness.load("AppSetting.sql", "AppSetting.db");
        fLogConfig = AgentHarness.writeLogConfig();
    }

    @AfterClass
    public static void removeLogConfig() throws Exception {
        if (fLogConfig != null) fLogConfig.delete();
        // later agents in this JVM share the settings folder: no gateway and no proxy for them
        set("GATEWAYINFO_ENABLE", "0");
        set("PROXY_SETTING", "0");
    }

    /** An enabled gateway with failure notices on, both ends on ports where nothing listens, no proxy. */
    @Before
    public void gatewaySettings() throws Exception {
        // One closed port serves as the remote URL's port and both local ports, so no gateway
        // connection attempt in these tests reaches a listener.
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

    /**
     * Settings go through the harness into the agent's settings store, where the task under test
     * reads them, not through fields of this class.
     */
    private static void set(String sKey, String sValue) throws Exception {
        AgentHarness.setAppSetting(sKey, sValue);
    }

    /**
     * Binds an ephemeral loopback port and closes it at once; the number is free at that moment,
     * though another socket could take it before the test uses it.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** Disabling the gateway while the check thread runs ends the thread. */
    @Test
    public void disablingGatewayEndsRunningCheck() throws Exception {
        // The task is built with a null argument; the test drives it only through startTask,
        // isTaskRunning, GatewayConnFailNotifySetChange and stopTask.
        GatewayConnCheckPeriodicTask objTask = new GatewayConnCheckPeriodicTask(null);
        try {
            assertTrue(objTask.startTask());
            // Gives the check thread a second to start before its running state is asserted.
            Thread.sleep(1000);
            assertTrue(objTask.isTaskRunning());

            set("GATEWAYINFO_ENABLE", "0");
            // Tells the task the settings changed; with the gateway now disabled, the loop below
            // waits up to 5 seconds (50 polls of 100 ms) for the thread to end.
            assertTrue(objTask.GatewayConnFailNotifySetChange());
            for (int i = 0; i < 50 && objTask.isTaskRunning(); i++) {
                Thread.sleep(100);
            }
            assertFalse(objTask.isTaskRunning());
        } finally {
            // Runs even after a failed assertion, so no check thread is left running into later
            // tests; 10 is passed as the stop wait.
            objTask.stopTask(true, 10);
        }
    }

    /**
     * After a check through a Basic-login proxy, the proxy still gets its login, while a server
     * that asks for a login later gets none of the proxy's.
     */
    @Test
    public void proxyLoginGoesOnlyToProxy() throws Exception {
        set("PROXY_SETTING", "1");
        set("PROXY_ADDR", "127.0.0.1");
        set("PROXY_PORT_NO", String.valueOf(closedPort()));
        set("PROXY_AUTH_METHOD", "1");
        set("PROXY_USER_ID", "px");
        set("PROXY_PASSWORD", new CipherManager().Encrypt("pw"));
        // The header value the proxy login would produce: Basic plus Base64 of user and password
        // joined by a colon.
        String sProxyLogin = "Basic " + java.util.Base64.getEncoder().encodeToString("px:pw".getBytes(StandardCharsets.UTF_8));
        // Copy-on-write because the server thread appends while the test thread reads.
        List<String> lstAuth = new CopyOnWriteArrayList<String>();
        try (ServerSocket objServer = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            Thread objThread = new Thread(() -> {
                try {
                    while (true) {
                        try (Socket s = objServer.accept()) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                            // Reads request headers up to the empty line that ends them; any body
                            // is left unread.
                            for (String sLine = in.readLine(); sLine != null && !sLine.isEmpty(); sLine = in.readLine()) {
                                // substring(14) drops the prefix "authorization:", which is 14
                                // characters long.
                                if (sLine.toLowerCase().startsWith("authorization:")) lstAuth.add(sLine.substring(14).trim());
                            }
                            OutputStream out = s.getOutputStream();
                            out.write(("HTTP/1.1 401 Unauthorized\r\nWWW-Authenticate: Basic realm=\"files\"\r\n"
                                    + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                            out.flush();
                        }
                    }
                } catch (Exception e) {
                    // the server socket was closed
                }
            });
            // The loop runs until closing the server socket at the end of the try makes accept
            // throw.
            objThread.start();

            // The proxy port is closed, so the external check fails; what the test checks is the
            // default Authenticator the call leaves behind.
            assertFalse(new GatewayConnCheckPeriodicTask(null).checkGatewayExternalConnection());

            // Asks the default Authenticator as a proxy request would, with requestor type PROXY;
            // a non-null answer with user px shows the proxy login is still installed.
            PasswordAuthentication objProxyAuth = Authenticator.requestPasswordAuthentication("127.0.0.1", null, 8080,
                    "http", "", "basic", null, Authenticator.RequestorType.PROXY);
            assertNotNull(objProxyAuth);
            assertEquals("px", objProxyAuth.getUserName());

            HttpURLConnection objConn = (HttpURLConnection) new URL("http://127.0.0.1:" + objServer.getLocalPort() + "/files").openConnection();
            assertEquals(401, objConn.getResponseCode());
            // Had the proxy credentials been handed to the server, the retried request would have
            // carried sProxyLogin in a header recorded above.
            assertFalse(lstAuth.toString(), lstAuth.contains(sProxyLogin));
        } finally {
            // Clears the JVM-wide default Authenticator so later tests in the same JVM are not
            // answered with the proxy login.
            Authenticator.setDefault(null);
        }
    }
}
