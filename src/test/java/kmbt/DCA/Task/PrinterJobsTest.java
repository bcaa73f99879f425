/*
 * The agent's printer jobs against printer stand-ins on 127.0.0.1-4 (one free port), through one
 * agent start: the search at start, the local requests AddManageDev / AddUnManageDev, DeviceSearch
 * with IsDeviceSearching, ChangeDevCommSetting, QuickUpdate with IsQuickUpdateRunning, a periodic
 * counter job, the status and alert collection (a printer in deep sleep skipped), the existence
 * check of a stopped printer and the old-data repair at start. A DCAServiceConfig.xml beside the
 * classes moves the local server to a free port and shortens the task start waits.
 */
package kmbt.DCA.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.google.gson.Gson;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.EnSearchMode;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.Queue.CounterJobQueue;
import kmbt.DCA.SQLite.Common.SQLite_CommonManager;
import kmbt.DCA.Task.CounterDataCollection.CounterJobInfo;
import kmbt.DCA.Task.DeviceSearch.DeviceGetInfo;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.stub.printer.PrinterStandIn;

/**
 * All tests share one running agent and build on each other's state, so they run in name order;
 * the letter prefixes fix it, e.g. g (existence check) before h (status check), k last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrinterJobsTest {

    /**
     * Printer tables are read from the stubs folder under the basedir system property, or under
     * the parent folder when that property is not set.
     */
    private static final String PRINTERS = System.getProperty("basedir", "..") + "/stubs/kmbt/stub/printer/";
    private static final AgentHarness harness = new AgentHarness();
    private static final List<PrinterStandIn> printers = new ArrayList<>();
    private static int nSnmpPort;
    private static int nTcpPort;
    private static File fConfig;

    @BeforeClass
    public static void startAgent() throws Exception {
        // A fresh settings folder per run, set before DCAUtility first loads, since the settings
        // root is fixed at that point.
        System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("printerjobs").toString());
        AgentHarness.settingsDir(); // the settings root is fixed when DCAUtility first loads
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            nSnmpPort = s.getLocalPort();
        }
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            nTcpPort = s.getLocalPort();
        }
        // Written before harness.start so the agent starts with it; a start wait of 0 lets status
        // collection begin at once, which h relies on; the file is deleted in stopAgent.
        fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting>"
                + "<TcpServerReceivePortNo>" + nTcpPort + "</TcpServerReceivePortNo>"
                + "<DeviceStatusCollectStartWait>0</DeviceStatusCollectStartWait>"
                + "<DeviceExistCheckStartWait>2</DeviceExistCheckStartWait>"
                + "</DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));

        // printer 1 (paper jam) and 2 in the search range; 3 (deep sleep) and 4 beyond it
        String sTable2 = new String(Files.readAllBytes(new File(PRINTERS + "printer2.txt").toPath()), StandardCharsets.UTF_8);
        // Printer 3's copy gets one extra table line; printer 4's copy gets none and differs from
        // printer 2 only in its swapped identity.
        File fTable3 = table(sTable2, "3", "1.3.6.1.4.1.18334.1.1.1.99.5.0 i 0\n");
        File fTable4 = table(sTable2, "4", "");
        File[] arTables = { new File(PRINTERS + "printer1.txt"), new File(PRINTERS + "printer2.txt"), fTable3, fTable4 };
        for (int i = 0; i < arTables.length; i++) {
            PrinterStandIn objPrinter = new PrinterStandIn(arTables[i], "127.0.0." + (i + 1) + "/" + nSnmpPort, "public", "dca", "authpass01", "privpass01");
            objPrinter.start();
            printers.add(objPrinter);
        }

        // Settings go into the fresh folder before the agent starts; the search list in Common.db
        // is then pointed at the free SNMP port instead of its stored one.
        AgentHarness.load("AppSetting.sql", "AppSetting.db");
        AgentHarness.load("Common.sql", "Common.db");
        exec("Common.db", "UPDATE DEV_SEARCH_ADDRESS_LIST SET SNMPV1_SEARCH_PORTNO = " + nSnmpPort);
        // a device name prefix (AddManageDev needs one), automatic registration at the center (with
        // a customer) and a status collection every minute
        harness.appSettings.put("DEV_NAME_PREFIX", "DEV");
        harness.appSettings.put("DEV_REG_AUTO", "1");
        harness.appSettings.put("DEV_CUST_ID", "CUST01");
        harness.appSettings.put("DEV_CUST_NAME", "Customer");
        harness.appSettings.put("DEV_STATUS_INTERVAL", "1");
        // existence check: keep the not-found history, delete devices lost for the term (30 days);
        // printer 2 has not been found for 40 days already
        harness.appSettings.put("DEV_CHECK_DETER_NOT_EXIST", "1");
        harness.appSettings.put("DEV_CHECK_INTERVAL", "60");
        harness.appSettings.put("DEV_REG_AUTO_DEL", "1");
        DCADeviceInfo objNotFound = new DCADeviceInfo();
        objNotFound.setMacAddress("001122334452");
        objNotFound.setNotFoundSince(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000));
        assertTrue(new SQLite_CommonManager().setDeviceNotFoundHistInfo(List.of(objNotFound)));
        assertTrue(harness.start());
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        harness.close();
        if (fConfig != null) fConfig.delete();
        for (PrinterStandIn objPrinter : printers) objPrinter.stop();
    }

    /**
     * Makes printer sNo's table from printer 2's by swapping its three identity markers: a MAC
     * fragment, the device ID and the name; e.g. sNo "3" turns A1ST0002 into A1ST0003 and
     * printer-2 into printer-3. The pattern fits single-digit numbers only; sExtra is appended at
     * the end.
     */
    private static File table(String sTable2, String sNo, String sExtra) throws Exception {
        File f = Files.createTempFile("printer" + sNo, ".txt").toFile();
        f.deleteOnExit();
        Files.write(f.toPath(), (sTable2.replace("44:52", "44:5" + sNo).replace("A1ST0002", "A1ST000" + sNo)
                .replace("printer-2", "printer-" + sNo) + sExtra).getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * A name with a slash is a database in a folder beside the settings root, resolved from the
     * root's parent (HISTORY, for instance); a plain name lies in the settings root itself.
     */
    private static String dbPath(String sDb) {
        String sDir = sDb.contains("/") ? new File(AgentHarness.settingsDir()).getParent() : AgentHarness.settingsDir();
        return sDir + File.separator + sDb;
    }

    /**
     * Writes straight into the agent's SQLite files over JDBC, to set up state the agent reads
     * later.
     */
    private static void exec(String sDb, String sSql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dbPath(sDb)); Statement st = c.createStatement()) {
            st.executeUpdate(sSql);
        }
    }

    /**
     * Returns the first column of the first row as text, or null when the file, row or table is
     * missing, so await can poll a database the agent has not made yet.
     */
    private static String query(String sDb, String sSql) throws Exception {
        if (!new File(dbPath(sDb)).exists()) return null;
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + dbPath(sDb));
             Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sSql)) {
            return rs.next() ? rs.getString(1) : null;
        } catch (java.sql.SQLException e) {
            return null; // table not made yet
        }
    }

    /** Polls a query until it gives the value, up to nSeconds; returns the last value. */
    private static String await(String sDb, String sSql, String sValue, int nSeconds) throws Exception {
        String s = null;
        // nSeconds × 5 polls 200 ms apart, e.g. 30 seconds gives 150 polls; on timeout the last
        // value is returned, so the failing assert shows what was seen.
        for (int i = 0; i < nSeconds * 5; i++) {
            s = query(sDb, sSql);
            if (sValue.equals(s)) break;
            Thread.sleep(200);
        }
        return s;
    }

    /**
     * The input object becomes JSON and is then placed as a string inside the outer request JSON;
     * null sends an empty string. Answers nest their results the same way, hence the escaped
     * quotes the tests match on.
     */
    private static String request(String sMethod, Object objInput) throws Exception {
        String sInput = objInput == null ? "" : new Gson().toJson(objInput);
        return AgentHarness.request(nTcpPort, new Gson().toJson(Map.of("MethodReqString", sMethod, "InputParams", sInput)));
    }

    /**
     * SNMPv1 settings at the shared port with community public, used by the requests that add
     * devices by address.
     */
    private static Map<String, Object> v1() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PortNo", nSnmpPort);
        m.put("SnmpSettingTypeString", "V1");
        m.put("CommunityName", "public");
        return m;
    }

    private static Map<String, Object> address(String sAddress) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IPAddress", sAddress);
        m.put("SnmpInfo", v1());
        return m;
    }

    private static final String MANAGED = "ManagedDeviceInfo.db";
    private static final String UNMANAGED = "UnmanagedDeviceInfo.db";
    /**
     * Counter history lies in a subfolder, which dbPath resolves beside the settings root.
     */
    private static final String HISTORY = "CounterHistory/CounterHistory.db";

    @Test
    public void a_searchAtStartFindsPrintersInRangeAsManaged() throws Exception {
        assertEquals("2", await(MANAGED, "SELECT COUNT(*) FROM MANAGED_DEVICE_INFO WHERE DEVICE_ADDRESS IN ('127.0.0.1','127.0.0.2')", "2", 30));
        assertEquals(String.valueOf(nSnmpPort), query(MANAGED, "SELECT SNMP_PORT_NO FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334451'"));
    }

    @Test
    public void b_fixOldDataRanItsPendingStepsAtStart() throws Exception {
        // Waits up to 20 s until six FIX_OLD_DATA rows have an execution date, each set when the
        // agent runs that step at start.
        assertEquals("6", await("Common.db", "SELECT COUNT(*) FROM FIX_OLD_DATA WHERE PROCESS_EXECUTION_DATE IS NOT NULL", "6", 20));
    }

    @Test
    public void c_addManageAndUnManageDevByAddress() throws Exception {
        // Printers 3 and 4 lie outside the search range, so they enter only through these
        // requests: 3 as managed, 4 as unmanaged.
        String sAnswer = request("AddManageDev", address("127.0.0.3"));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("Success"));
        assertEquals("127.0.0.3", query(MANAGED, "SELECT DEVICE_ADDRESS FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334453'"));
        sAnswer = request("AddUnManageDev", address("127.0.0.4"));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("Success"));
        assertEquals("127.0.0.4", query(UNMANAGED, "SELECT DEVICE_ADDRESS FROM UNMANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334454'"));
        // no printer answers at a wrong address: the address is not probed first, reading its
        // device info fails
        sAnswer = request("AddManageDev", address("127.0.0.9"));
        assertTrue(sAnswer, sAnswer.contains("DevInfoGetError"));
        // Still three managed devices: 1 and 2 from the search and 3 from this test; the failed
        // add left no row.
        assertEquals("3", query(MANAGED, "SELECT COUNT(*) FROM MANAGED_DEVICE_INFO"));
    }

    @Test
    public void d_deviceSearchRequestRestartsAndKeepsUnmanagedPrinterUnmanaged() throws Exception {
        // a broadcast to 127.0.0.4 beside the range; the unmanaged printer there seems to have moved
        exec("Common.db", "INSERT INTO DEV_SEARCH_ADDRESS_LIST VALUES(0,'127.0.0.4','255.255.255.255','','','','public'," + nSnmpPort + ",0)");
        // Moves the stored address away, so the check below can see the search write the found
        // address back.
        exec(UNMANAGED, "UPDATE UNMANAGED_DEVICE_INFO SET DEVICE_ADDRESS = '127.0.0.99'");
        String sAnswer = request("DeviceSearch", Map.of("RestartSearch", true));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("Started"));
        // while it searches, a second request aborts it and starts again
        for (int i = 0; i < 50 && !sAnswer.contains("\"DeviceSearching\\\":true"); i++) {
            Thread.sleep(100);
            sAnswer = request("IsDeviceSearching", null);
        }
        assertTrue(sAnswer, sAnswer.contains("\"DeviceSearching\\\":true"));
        Thread.sleep(1000);
        // A second restart while the first search runs; the answer must again say Started.
        sAnswer = request("DeviceSearch", Map.of("RestartSearch", true));
        assertTrue(sAnswer, sAnswer.contains("Started"));
        // Waits up to 30 s (300 polls of 100 ms) for the restarted search to finish.
        for (int i = 0; i < 300 && !sAnswer.contains("\"DeviceSearching\\\":false"); i++) {
            Thread.sleep(100);
            sAnswer = request("IsDeviceSearching", null);
        }
        assertTrue(sAnswer, sAnswer.contains("\"DeviceSearching\\\":false"));
        // found by the broadcast, its address updated in the unmanaged list; not added as managed
        assertEquals("127.0.0.4", query(UNMANAGED, "SELECT DEVICE_ADDRESS FROM UNMANAGED_DEVICE_INFO"));
        // Still three managed devices: finding printer 4 again did not make it managed.
        assertEquals("3", query(MANAGED, "SELECT COUNT(*) FROM MANAGED_DEVICE_INFO"));
    }

    @Test
    public void e_changeDevCommSettingStoresSnmpV3() throws Exception {
        Map<String, Object> objSnmp = new LinkedHashMap<>();
        objSnmp.put("PortNo", nSnmpPort);
        objSnmp.put("SnmpSettingTypeString", "V3");
        objSnmp.put("UserName", "dca");
        objSnmp.put("SecurityLevelString", "AuthPriv");
        objSnmp.put("RegProtocolString", "SHA256");
        objSnmp.put("RegPassword", "authpass01");
        objSnmp.put("PrivateProtocolString", "AES128");
        objSnmp.put("PrivatePassword", "privpass01");
        String sAnswer = request("ChangeDevCommSetting", Map.of("MacAddress", "001122334451", "SnmpInfo", objSnmp));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("Success"));
        // The SNMP type column stores 2 for the v3 setting just made.
        assertEquals("2", query(MANAGED, "SELECT SNMP_COMM_TYPE FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334451'"));
        assertEquals("dca", query(MANAGED, "SELECT SNMPV3_USER_NAME FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334451'"));
    }

    @Test
    public void k_searchOfSnmpV3DeviceKeepsItsNewCredentials() throws Exception {
        // a managed SNMPv3 printer found again under another context name with the same
        // credentials, then with a new auth password only
        DeviceInfo objStored = v3Device("", "authpass01");
        DeviceInfo objFound = v3Device("ctx1", "authpass01");
        // compareDevInfo is private; it returns the merged device info and sets the flag it is
        // given.
        Method objCompare = DeviceGetInfo.class.getDeclaredMethod("compareDevInfo", DeviceInfo.class, DeviceInfo.class, DataType.class);
        objCompare.setAccessible(true);
        DeviceGetInfo objGetInfo = new DeviceGetInfo(null, EnSearchMode.IPRange);
        DataType<Boolean> objChanged = new DataType<>();
        // First case: only the context name differs, so a change is flagged, ctx1 is taken, and
        // level, protocols and passwords stay as stored.
        SNMPV3Setting objV3 = ((DeviceInfo) objCompare.invoke(objGetInfo, objStored, objFound, objChanged)).getSNMPSettingInfo().getSNMPV3Setting();
        assertTrue(objChanged.getValue());
        assertEquals("ctx1", objV3.getSNMPV3ContextName());
        assertEquals(EnSecurityLevel.AuthPriv, objV3.getSNMPV3SecurityLevel());
        assertEquals(EnAuthProtocol.SHA256, objV3.getSNMPV3AuthProtocol());
        assertEquals("authpass01", objV3.getSNMPV3AuthPassword());
        assertEquals(EnPrivacyProtocol.AES128, objV3.getSNMPV3PrivacyControl());
        assertEquals("privpass01", objV3.getSNMPV3PrivacyPassword());

        // Second case: the auth password differs too, and the merged info takes the newly found
        // one.
        objFound = v3Device("ctx1", "authpass02");
        objV3 = ((DeviceInfo) objCompare.invoke(objGetInfo, objStored, objFound, objChanged)).getSNMPSettingInfo().getSNMPV3Setting();
        assertTrue(objChanged.getValue());
        assertEquals("authpass02", objV3.getSNMPV3AuthPassword());
    }

    private static DeviceInfo v3Device(String sContext, String sAuthPassword) {
        DeviceInfo objDevice = new DeviceInfo();
        objDevice.getSNMPSettingInfo().setSNMPCommType(EnSnmpSetting.SnmpV3);
        objDevice.getSNMPSettingInfo().setSNMPPortNo(nSnmpPort);
        SNMPV3Setting objV3 = objDevice.getSNMPSettingInfo().getSNMPV3Setting();
        objV3.setSNMPV3UserName("dca");
        objV3.setSNMPV3ContextName(sContext);
        objV3.setSNMPV3SecurityLevel(EnSecurityLevel.AuthPriv);
        objV3.setSNMPV3AuthProtocol(EnAuthProtocol.SHA256);
        objV3.setSNMPV3AuthPassword(sAuthPassword);
        objV3.setSNMPV3PrivacyControl(EnPrivacyProtocol.AES128);
        objV3.setSNMPV3PrivacyPassword("privpass01");
        return objDevice;
    }

    private static String sent() {
        String[] ars = new File(harness.center.getDataDir(), "devicedata").list();
        return ars == null ? "" : String.join(" ", ars);
    }

    @Test
    public void f_quickUpdateCollectsCounters() throws Exception {
        String sAnswer = request("QuickUpdate", null);
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        // the counter task reads its jobs once a minute
        for (int i = 0; i < 100 && sAnswer.contains("\"MethodRes\":true"); i++) {
            Thread.sleep(1000);
            sAnswer = request("IsQuickUpdateRunning", null);
            if (sAnswer.contains("\"QuickUpdateRunning\\\":false")) break;
            assertTrue(sAnswer, sAnswer.contains("\"QuickUpdateRunning\\\":true"));
        }
        assertTrue(sAnswer, sAnswer.contains("\"QuickUpdateRunning\\\":false"));
        // printer 1 over SNMPv3 now, printer 2 over v1
        assertEquals("500", await(HISTORY, "SELECT MAX(TOTAL) FROM TOTAL_COUNTER_INFO WHERE DEVICE_ID = 'A1ST0001'", "500", 20));
        assertEquals("900", await(HISTORY, "SELECT MAX(TOTAL) FROM TOTAL_COUNTER_INFO WHERE DEVICE_ID = 'A1ST0002'", "900", 20));
        assertTrue(sent(), sent().contains("RegCounter"));
        // a daily counter job at the coming minute
        Map<String, Object> objJob = new LinkedHashMap<>();
        objJob.put("CntrJobTypeEnumString", "DCA");
        objJob.put("CntrJobPeriodicTypeEnumString", "Periodic");
        objJob.put("CntrJobDevTypeEnumString", "AllDev");
        objJob.put("DeviceList", List.of());
        objJob.put("CntrJobScheduleTypeEnumString", "Daily");
        objJob.put("DateList", List.of());
        objJob.put("WeekDayListEnumString", List.of());
        // One minute ahead, cut to the minute by the format, so the daily job falls due less than
        // a minute from now; i waits for its counter row.
        objJob.put("Time", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(System.currentTimeMillis() + 60000)));
        sAnswer = request("AddCounterJob", objJob);
        assertTrue(sAnswer, sAnswer.contains("AllSucceed"));
    }

    @Test
    public void h_statusCollectionShowsAlertAndSkipsDeepSleep() throws Exception {
        // Device IDs are looked up by MAC, since the agent assigns them when the devices are
        // registered.
        String sId1 = query(MANAGED, "SELECT DEVICE_ID FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334451'");
        String sId3 = query(MANAGED, "SELECT DEVICE_ID FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334453'");
        // Printer 1's table carries a paper jam, so its stored status is linked to an alert with
        // that text.
        assertEquals("Paper jam", query(HISTORY, "SELECT A.A_DESC FROM ALERT_INFO A JOIN STATUS_INFO S ON A.ALERT_ID = S.ALERT_ID WHERE S.DEVICE_ID = '" + sId1 + "'"));
        // collected every minute since the start, but never from the printer in deep sleep
        assertEquals("0", query(HISTORY, "SELECT COUNT(*) FROM STATUS_INFO WHERE DEVICE_ID = '" + sId3 + "'"));
        assertTrue(sent(), sent().contains("RegAlert"));
    }

    @Test
    public void g_existenceCheckDeletesLongLostPrinter() throws Exception {
        printers.get(1).stop();
        assertEquals("0", await(MANAGED, "SELECT COUNT(*) FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334452'", "0", 90));
        // deleted at the center first
        assertTrue(sent(), sent().contains("DeleteDevice"));
    }

    @Test
    public void i_periodicCounterJobCollectsAtItsTime() throws Exception {
        // Two counter rows for printer 1: one from QuickUpdate in f and one from the daily job
        // added there.
        assertEquals("2", await(HISTORY, "SELECT COUNT(*) FROM TOTAL_COUNTER_INFO WHERE DEVICE_ID = 'A1ST0001'", "2", 90));
    }

    @Test
    public void j_removingOneWaitingCounterJobKeepsTheOthers() throws Exception {
        // two jobs waiting in the collect retry queue, due in an hour
        CounterJobQueue objQueue = harness.agent.getCntDataCollecPerTsk().getCounterDataCollectJobRetryQueue();
        for (String sJobID : new String[] { "J1", "J2" }) {
            CounterJobInfo objJob = new CounterJobInfo();
            objJob.getCounterJobInfo().setJobID(sJobID);
            // Due an hour ahead, so neither job comes due during the test.
            objJob.getCounterJobInfo().setReservedDate(new Date(System.currentTimeMillis() + 3600000));
            objQueue.enqueue(objJob);
        }
        // Removing J1 must leave J2 queued; J2 is then removed as well, so no test job stays in
        // the queue.
        assertEquals(Boolean.TRUE, harness.agent.getCntDataCollecPerTsk().removeJobFromQueue("J1"));
        assertFalse(objQueue.isCounterJobExist("J1"));
        assertTrue(objQueue.isCounterJobExist("J2"));
        assertEquals(Boolean.TRUE, harness.agent.getCntDataCollecPerTsk().removeJobFromQueue("J2"));
    }
}
