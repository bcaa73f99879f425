/*
 * Test support: a fresh install for the agent (the shipped Settings/*.sql loaded into the settings
 * tree that DCAUtility names, under the test root), the center stand-in on a free port, and the
 * agent itself started through DCAChildProcessMng, the way DCAChildProcess starts it.
 */
package kmbt.DCA;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.DCAUtility;
import kmbt.stub.center.CenterStandIn;
import kmbt.stub.printer.PrinterStandIn;

public class AgentHarness {

    /** Port of the agent's local settings server (DCAServiceConfig.xml default). */
    public static final int TCP_PORT = DCADef.DEF_CONFIG_TCPSERVERRECEIVEPORTNO;

    public CenterStandIn center;
    public DCAChildProcessMng agent;
    /** AppSetting.db keys set over the shipped settings before the agent starts. */
    public final java.util.Map<String, String> appSettings = new java.util.LinkedHashMap<>();
    /** Data folder for the center stand-in (files it serves go in beforehand); a new temp folder when null. */
    public File centerDir;
    /** Port for the center stand-in; a free one when 0. */
    public int centerPort;
    /** SQL run on Common.db over the shipped settings before the agent starts. */
    public final java.util.List<String> commonSql = new java.util.ArrayList<>();
    private final java.util.List<PrinterStandIn> printers = new java.util.ArrayList<>();
    private File fServiceConfig;

    /** Settings folder of the install under the test root. */
    public static String settingsDir() {
        if (System.getProperty("dca.linux.common.env.path") == null) {
            try {
                System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("dca-root").toString());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new DCAUtility().getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
    }

    /** Loads a shipped settings script into a database of the settings folder. */
    public static void load(String sScript, String sDb) throws Exception {
        new File(settingsDir()).mkdirs();
        String sSql = new String(AgentHarness.class.getResourceAsStream("/Settings/" + sScript).readAllBytes(), StandardCharsets.UTF_8);
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + settingsDir() + File.separator + sDb);
             Statement st = c.createStatement()) {
            for (String s : sSql.replaceAll("(?m)^--.*$", "").split(";\\s*\\n")) {
                if (!s.isBlank()) st.executeUpdate(s);
            }
        }
    }

    /**
     * Writes the log configuration that a started agent leaves in its working directory, which the
     * settings reader merges, where none is there yet; returns the file written, for the caller to
     * delete, or null.
     */
    public static File writeLogConfig() throws java.io.IOException {
        File fLog = new File("DCAServiceLog4j2Config.xml");
        if (fLog.exists()) return null;
        Files.write(fLog.toPath(), ("<Configuration><Appenders><RollingFile name=\"DCAChildProcessFileAppender\">"
                + "<Policies><SizeBasedTriggeringPolicy size=\"10 MB\"/></Policies><DefaultRolloverStrategy max=\"5\"/>"
                + "</RollingFile></Appenders><Loggers><Logger name=\"DCAChildProcessLogger\" level=\"INFO\"/></Loggers>"
                + "</Configuration>").getBytes(StandardCharsets.UTF_8));
        return fLog;
    }

    /** Sets one key of AppSetting.db. */
    public static void setAppSetting(String sKey, String sValue) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + settingsDir() + File.separator + "AppSetting.db");
             PreparedStatement ps = c.prepareStatement("INSERT OR REPLACE INTO APP_SETTING (KEY, VALUE) VALUES (?, ?)")) {
            ps.setString(1, sKey);
            ps.setString(2, sValue);
            ps.executeUpdate();
        }
    }

    /**
     * Printer stand-ins 1 and 2 on a free SNMP port that the search covers, and a
     * DCAServiceConfig.xml beside the classes with the local server on a free port and the given
     * further DCAServiceSetting elements; returns that port. close() stops and removes them.
     */
    public int startPrinters(String sServiceSettings) throws Exception {
        settingsDir();
        int nSnmpPort;
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            nSnmpPort = s.getLocalPort();
        }
        int nTcpPort;
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            nTcpPort = s.getLocalPort();
        }
        fServiceConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        Files.write(fServiceConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting>" + sServiceSettings
                + "<TcpServerReceivePortNo>" + nTcpPort + "</TcpServerReceivePortNo>"
                + "</DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));
        String sDir = System.getProperty("basedir", "..") + "/stubs/kmbt/stub/printer/";
        for (int n = 1; n <= 2; n++) {
            PrinterStandIn p = new PrinterStandIn(new File(sDir + "printer" + n + ".txt"), "127.0.0." + n + "/" + nSnmpPort,
                    "public", "dca", "authpass01", "privpass01");
            p.start();
            printers.add(p);
        }
        commonSql.add("UPDATE DEV_SEARCH_ADDRESS_LIST SET SNMPV1_SEARCH_PORTNO = " + nSnmpPort);
        return nTcpPort;
    }

    /** A fresh install pointed at a center stand-in of its own, then the agent started. */
    public boolean start() throws Exception {
        return start(new String[0]);
    }

    /** The same, with center job lines (README) queued for the agent's first job poll. */
    public boolean start(String... arsJobs) throws Exception {
        load("AppSetting.sql", "AppSetting.db");
        load("Common.sql", "Common.db");
        center = new CenterStandIn(centerPort, centerDir != null ? centerDir : Files.createTempDirectory("center").toFile());
        for (String s : arsJobs) center.queueJob(s);
        center.start();
        setAppSetting("WEB_SERVICE_URL", center.getBaseURL());
        for (java.util.Map.Entry<String, String> e : appSettings.entrySet()) setAppSetting(e.getKey(), e.getValue());
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + settingsDir() + File.separator + "Common.db");
             Statement st = c.createStatement()) {
            for (String s : commonSql) st.executeUpdate(s);
        }
        // the device plugin's SNMP socket takes a free port rather than the fixed one it asks for
        System.setProperty("snmp4j.listenAddress", "udp:127.0.0.1/0");
        agent = new DCAChildProcessMng();
        return agent.start();
    }

    /** Sends one request line to the agent's local settings server and returns the answer line. */
    public static String request(String sJson) throws Exception {
        return request(TCP_PORT, sJson);
    }

    /**
     * The same, to a server that a DCAServiceConfig.xml beside the classes put on another port. The
     * server opens on its own thread after the start: a refused connection is tried again for 30 s.
     */
    public static String request(int nPort, String sJson) throws Exception {
        for (int i = 0; ; i++) {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), nPort)) {
                s.setSoTimeout(60000);
                new PrintWriter(s.getOutputStream(), true).println(sJson);
                return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
            } catch (java.net.ConnectException e) {
                if (i == 150) throw e;
                Thread.sleep(200);
            }
        }
    }

    /** Waits until the agent's monitor has stopped, up to nSeconds. */
    public boolean waitStopped(int nSeconds) throws InterruptedException {
        for (int i = 0; i < nSeconds * 10 && agent.isRunning(); i++) {
            Thread.sleep(100);
        }
        return !agent.isRunning();
    }

    public void close() {
        if (agent != null && agent.isRunning()) {
            agent.stop();
            try { waitStopped(60); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        if (center != null) center.stop();
        if (fServiceConfig != null) fServiceConfig.delete();
        for (PrinterStandIn p : printers) p.stop();
    }

    static String read(String sPath) throws Exception {
        return new String(Files.readAllBytes(Paths.get(sPath)), StandardCharsets.UTF_8);
    }
}
