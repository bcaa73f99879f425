/*
 * Local jobs through the running agent: the requests of the local settings server that no other
 * test takes (service status, unknown request, counter jobs, setting change, pause, restart, stop),
 * the monitor's restart of a module that died with an error, and the three history purges. One
 * agent start serves all of them; a DCAServiceConfig.xml beside the classes moves the server to a
 * free port and lets the purge tasks start at once.
 */
package kmbt.DCA.Task.TcpIpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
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
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.google.gson.Gson;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.DCA.SQLite.OperationHistory.SQLite_OperationHistoryManager;
import kmbt.DCA.TcpIpComm.EnDCASetting;

/**
 * Tests run in name order, and the letter prefixes rely on it: a_ runs first while the monitor
 * restart is still due, the c_ tests leave COUNTER_JOB_INFO empty for d_, x_ pauses and resumes
 * the modules, and z_ stops the agent last. All tests share one agent and its databases.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TcpIpServerMngTest {

    /**
     * One harness for the whole class: started in startAgent, closed in stopAgent, and read by x_
     * for the running state of the agent's tasks.
     */
    private static final AgentHarness harness = new AgentHarness();
    /**
     * Loopback port chosen at startup; it is written into the config as TcpServerReceivePortNo and
     * used by every request.
     */
    private static int nPort;
    /**
     * Config file placed at the jar location so the agent reads it at start; it is deleted after
     * the class.
     */
    private static File fConfig;
    /**
     * Holds nPort while the agent starts so its TCP server cannot bind; a_ closes it, and
     * stopAgent closes it again in case a_ did not get that far.
     */
    private static ServerSocket objBlocker;

    @BeforeClass
    public static void startAgent() throws Exception {
        AgentHarness.settingsDir(); // the settings root is fixed when DCAUtility first loads
        // Binding port 0 lets the system pick a free loopback port; the socket is closed at once
        // so the number can be reused by the blocker and then the agent.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            nPort = s.getLocalPort();
        }
        // getJarLocation gives the directory the agent's config is read from, so the file
        // overrides its settings for this run.
        fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        // The three history-delete start waits are set to 0, and the server port is set to the
        // free port found above.
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting>"
                + "<CntrHistDelStartWait>0</CntrHistDelStartWait><OperHistDelStartWait>0</OperHistDelStartWait>"
                + "<SenHistDelStartWait>0</SenHistDelStartWait>"
                + "<TcpServerReceivePortNo>" + nPort + "</TcpServerReceivePortNo>"
                + "</DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));
        // operation history older than the save term (30 days) and newer, before the start that purges it
        assertTrue(writeOperation(daysAgo(40)));
        // The 40-day row lies past the save term and the 2-day row within it, so after the purge
        // e_ expects only the second to remain.
        assertTrue(writeOperation(daysAgo(2)));
        // the port is taken when the agent starts, so its TCP server dies with an error
        objBlocker = new ServerSocket(nPort, 0, InetAddress.getLoopbackAddress());
        // Start must report success even though the TCP server fails to bind; the rest of the
        // agent runs, and the monitor later brings the server back.
        assertTrue(harness.start());
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        // Null when startup threw before the blocker was opened.
        if (objBlocker != null) objBlocker.close();
        harness.close();
        if (fConfig != null) fConfig.delete();
    }

    /**
     * Builds the envelope the server reads: MethodReqString holds the request name, and
     * InputParams holds the input as a JSON string nested inside the outer JSON. Null input
     * becomes an empty string, a String is taken as ready-made JSON, and any other object is
     * serialized by Gson. Gson skips null map values by default, which is why the null DeviceList
     * test serializes its own input.
     */
    private static String request(String sMethod, Object objInput) throws Exception {
        String sInput = objInput == null ? "" : (objInput instanceof String ? (String) objInput : new Gson().toJson(objInput));
        return AgentHarness.request(nPort, new Gson().toJson(java.util.Map.of("MethodReqString", sMethod, "InputParams", sInput)));
    }

    /**
     * Counts in a database file directly under the settings directory, such as Common.db.
     */
    private static int count(String sDb, String sSql) throws Exception {
        return countAt(AgentHarness.settingsDir() + File.separator + sDb, sSql);
    }

    /**
     * Returns the first column of the first row, or -1 when the query yields no row.
     */
    private static int countAt(String sDbPath, String sSql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + sDbPath);
             Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sSql)) {
            return rs.next() ? rs.getInt(1) : -1;
        }
    }


    /**
     * 24L makes the product long. For 40 days that is 3,456,000,000 ms, which would overflow int
     * (max 2,147,483,647).
     */
    private static Date daysAgo(int nDays) {
        return new Date(System.currentTimeMillis() - nDays * 24L * 3600 * 1000);
    }

    /**
     * Writes a successful ServiceStart entry with the given start time straight through the
     * history manager, without the agent, and returns the manager's result.
     */
    private static boolean writeOperation(Date dtStart) throws Exception {
        OperationInfo objInfo = new OperationInfo();
        objInfo.setStartTime(dtStart);
        objInfo.setContent(EnHistContent.ServiceStart);
        objInfo.setOperResult(EnResult.Success);
        return new SQLite_OperationHistoryManager().writeOperationHistData(objInfo);
    }

    /**
     * Writes one total-counter row of 100 for the device, with both its agent and device times set
     * to dtDate.
     */
    private static boolean writeTotalCounter(String sDeviceID, Date dtDate) throws Exception {
        TC objTC = new TC();
        objTC.setDeviceID(sDeviceID);
        objTC.DCA_DATETIME = dtDate;
        objTC.DEVICE_DATETIME = dtDate;
        objTC.TOTAL = 100L;
        return new SQLite_CounterHistoryManager().writeCntrTCData(sDeviceID, dtDate, 100L, 0, objTC);
    }

    /**
     * Creates a file named CntrReg_<yyyyMMdd_HHmmss>_00001.txt under <yyyy>/<MM>. Characters 0-4
     * of the formatted stamp give the year folder and 4-6 the month folder, so the purge can judge
     * the file's age from its name and place. The file content is a single "x".
     */
    private static File commHistFile(File fDir, Date dtDate) throws Exception {
        String sDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(dtDate);
        File fMonth = new File(fDir, sDate.substring(0, 4) + File.separator + sDate.substring(4, 6));
        fMonth.mkdirs();
        File f = new File(fMonth, "CntrReg_" + sDate + "_00001.txt");
        Files.write(f.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * The history databases sit in sibling folders of the settings directory, for example
     * <parent>/OperationHistory.
     */
    private static String rootDir(String sName) {
        return new File(AgentHarness.settingsDir()).getParent() + File.separator + sName;
    }

    @Test
    public void a_monitorRestartsTcpServerThatDiedWithError() throws Exception {
        Thread.sleep(1000);
        // Freeing the port lets the monitor's restart of the server bind it.
        objBlocker.close();
        String sAnswer = null;
        // Up to 100 tries with 200 ms pauses, about 20 s plus request time. An IOException means
        // nothing is listening yet, and the loop ends at the first answer.
        for (int i = 0; i < 100 && sAnswer == null; i++) {
            try {
                sAnswer = request("ServiceRunningStatus", null);
            } catch (java.io.IOException e) {
                Thread.sleep(200);
            }
        }
        // The status answer must carry ErrorStatusString, showing the server's earlier failure.
        // String.valueOf keeps a null answer printable as the message.
        assertTrue(String.valueOf(sAnswer), sAnswer != null && sAnswer.contains("ErrorStatusString"));
    }

    @Test
    public void b_unknownRequestGetsMethodResFalse() throws Exception {
        String sAnswer = request("NoSuchRequest", null);
        // An unrecognised request name still gets an answer, with MethodRes false.
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":false"));
    }

    @Test
    public void b_getDeviceDataOfATypeTheAgentCannotReadGetsMethodResFalse() throws Exception {
        // Input is passed as a raw JSON string, so request sends it unchanged.
        String sAnswer = request("GetDeviceData", "{\"DataTypeString\":\"NOTSELECTED\"}");
        assertTrue(String.valueOf(sAnswer), sAnswer != null && sAnswer.contains("\"MethodRes\":false"));
    }

    @Test
    public void b_setDeviceDataTheAgentCannotCarryOutGetsMethodResFalse() throws Exception {
        String sAnswer = request("SetDeviceData", "{\"DataTypeString\":\"NoSuchType\",\"Data\":\"eA==\"}");
        assertTrue(String.valueOf(sAnswer), sAnswer != null && sAnswer.contains("\"MethodRes\":false"));
    }

    /**
     * LinkedHashMap keeps the keys in insertion order in the JSON. Every job is a periodic DCA job
     * at the fixed Time value; only device type, devices, schedule, dates and weekdays vary.
     */
    private static java.util.Map<String, Object> job(String sDevType, List<String> lstDev, String sSchedule, List<Integer> lstDate, List<String> lstWeek) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("CntrJobTypeEnumString", "DCA");
        m.put("CntrJobPeriodicTypeEnumString", "Periodic");
        m.put("CntrJobDevTypeEnumString", sDevType);
        m.put("DeviceList", lstDev);
        m.put("CntrJobScheduleTypeEnumString", sSchedule);
        m.put("DateList", lstDate);
        m.put("WeekDayListEnumString", lstWeek);
        m.put("Time", "2000/01/01 03:30");
        return m;
    }

    @Test
    public void c_addCounterJobSchedulesAndDeleteCounterJob() throws Exception {
        List<String> lstNone = new ArrayList<>();
        String sAnswer = request("AddCounterJob", job("AllDev", lstNone, "Daily", List.of(), lstNone));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("AllSucceed"));
        sAnswer = request("AddCounterJob", job("Dev", List.of("dev-1", "dev-2"), "Weekly", List.of(), List.of("Monday", "Friday")));
        assertTrue(sAnswer, sAnswer.contains("AllSucceed"));
        sAnswer = request("AddCounterJob", job("AllDev", lstNone, "Monthly", List.of(1, 15), lstNone));
        assertTrue(sAnswer, sAnswer.contains("AllSucceed"));
        sAnswer = request("AddCounterJob", job("AllDev", lstNone, "DayOfOrderWeek", List.of(2), List.of("Sunday")));
        assertTrue(sAnswer, sAnswer.contains("AllSucceed"));
        // Five rows from four requests: the weekly job for dev-1 and dev-2 stores one row per
        // device (1+2+1+1), and every reserved date must lie after the current time.
        assertEquals(5, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO WHERE RESERVED_DATE > strftime('%Y/%m/%d %H:%M:%S','now')"));
        // Only the two weekly rows have JOB_SCHEDULE 3 and a stored week.
        assertEquals(2, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO WHERE JOB_SCHEDULE = 3 AND JOB_WEEK IS NOT NULL"));

        // a weekly job without days and a fifth week are refused, nothing is stored
        sAnswer = request("AddCounterJob", job("AllDev", lstNone, "Weekly", List.of(), lstNone));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":false") && sAnswer.contains("Fail"));
        sAnswer = request("AddCounterJob", job("AllDev", lstNone, "DayOfOrderWeek", List.of(5), List.of("Sunday")));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":false") && sAnswer.contains("Fail"));
        // Still 5, so neither refused request left a row behind.
        assertEquals(5, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO"));

        // The IDs are read straight from the table so that one request can delete every stored
        // job.
        List<String> lstIDs = new ArrayList<>();
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + AgentHarness.settingsDir() + File.separator + "Common.db");
             Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SELECT JOB_ID FROM COUNTER_JOB_INFO")) {
            while (rs.next()) lstIDs.add(rs.getString(1));
        }
        sAnswer = request("DeleteCounterJob", java.util.Map.of("JobIDList", lstIDs));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("AllSucceed"));
        assertEquals(0, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO"));
        // An empty ID list is refused with Fail.
        sAnswer = request("DeleteCounterJob", java.util.Map.of("JobIDList", List.of()));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":false") && sAnswer.contains("Fail"));
    }

    @Test
    public void c_allDevCounterJobWithoutDeviceListSucceeds() throws Exception {
        try {
            // a client whose serializer writes nulls sends "DeviceList":null
            String sAnswer = request("AddCounterJob", new com.google.gson.GsonBuilder().serializeNulls().create()
                    .toJson(job("AllDev", null, "Daily", List.of(), new ArrayList<>())));
            assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("AllSucceed"));
            assertEquals(1, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO"));
        } finally {
            // Runs even on failure, so the next tests start with an empty job table.
            deleteCounterJobs();
        }
    }

    @Test
    public void c_weeklyCounterJobWithinAWeekWhereWeeksStartOnMonday() throws Exception {
        java.util.Locale objLocale = java.util.Locale.getDefault();
        // With the German locale, Calendar weeks start on Monday. The default locale is global to
        // the JVM, so it is restored in finally.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // today Sunday with a Monday job, or a Sunday job on any other day
            String sDay = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY ? "Monday" : "Sunday";
            String sAnswer = request("AddCounterJob", job("AllDev", new ArrayList<>(), "Weekly", List.of(), List.of(sDay)));
            assertTrue(sAnswer, sAnswer.contains("AllSucceed"));
            assertEquals(1, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO WHERE JOB_SCHEDULE = 3 AND RESERVED_DATE > strftime('%Y/%m/%d %H:%M:%S','now')"
                    + " AND RESERVED_DATE <= strftime('%Y/%m/%d %H:%M:%S','now','+7 days')"));
        } finally {
            java.util.Locale.setDefault(objLocale);
            deleteCounterJobs();
        }
    }

    /**
     * Clears the jobs with SQL directly instead of through the server, so cleanup does not depend
     * on the request under test.
     */
    private static void deleteCounterJobs() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + AgentHarness.settingsDir() + File.separator + "Common.db");
             Statement st = c.createStatement()) {
            st.executeUpdate("DELETE FROM COUNTER_JOB_INFO");
        }
    }

    @Test
    public void d_counterJobsStopAt99() throws Exception {
        List<String> lstDev = new ArrayList<>();
        // 100 devices, one more than the table accepts.
        for (int i = 0; i < 100; i++) lstDev.add("dev-" + i);
        String sAnswer = request("AddCounterJob", job("Dev", lstDev, "Daily", List.of(), new ArrayList<>()));
        // Only the first 99 devices get a row, so the answer is SomeSucceed rather than
        // AllSucceed.
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true") && sAnswer.contains("SomeSucceed"));
        assertEquals(99, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO"));
        // With the table full, an all-devices job adds nothing and is answered with Fail.
        sAnswer = request("AddCounterJob", job("AllDev", new ArrayList<>(), "Daily", List.of(), new ArrayList<>()));
        assertTrue(sAnswer, sAnswer.contains("Fail"));
        assertEquals(99, count("Common.db", "SELECT COUNT(*) FROM COUNTER_JOB_INFO"));
    }

    @Test
    public void e_operationHistoryPurgedAtStart() throws Exception {
        String sDb = rootDir("OperationHistory") + File.separator + "OperationHistory.db";
        // The cutoff is 31 days ago, formatted yyyy/MM/dd. That zero-padded, year-first form sorts
        // as text in date order, so the string comparison in SQL matches date order.
        String sOld = new SimpleDateFormat("yyyy/MM/dd").format(daysAgo(31));
        int nOld = -1;
        // The purge runs inside the agent, so its result is polled, up to 50 times at 200 ms,
        // until no row older than the cutoff remains.
        for (int i = 0; i < 50 && nOld != 0; i++) {
            Thread.sleep(200);
            nOld = countAt(sDb, "SELECT COUNT(*) FROM OPE_HISTORY_INFO WHERE HIST_DATE < '" + sOld + "'");
        }
        assertEquals(0, nOld);
        String sYesterday = new SimpleDateFormat("yyyy/MM/dd").format(daysAgo(1));
        // Only the 2-day row lies between the cutoff and yesterday. Rows the agent writes today
        // fall outside that range and do not disturb the count.
        assertEquals(1, countAt(sDb, "SELECT COUNT(*) FROM OPE_HISTORY_INFO WHERE HIST_DATE >= '" + sOld + "' AND HIST_DATE < '" + sYesterday + "'"));
    }

    @Test
    public void f_notifySettingChangeRestartsHistoryPurges() throws Exception {
        // A temporary save directory, so the purge touches only the two files made here.
        File fSaveDir = Files.createTempDirectory("commhist").toFile();
        // With a save term of 10 days, the 20-day file must be deleted and the 2-day file kept.
        File fOld = commHistFile(fSaveDir, daysAgo(20));
        File fNew = commHistFile(fSaveDir, daysAgo(2));
        AgentHarness.setAppSetting("COMM_LOG_SAVE", "1");
        AgentHarness.setAppSetting("COMM_LOG_DEL", "1");
        AgentHarness.setAppSetting("COMM_LOG_SAVE_DIR", fSaveDir.getPath());
        AgentHarness.setAppSetting("COMM_LOG_SAVE_TERM", "10");
        // The counter rows follow the same split: with COUNTER_HIST_SAVE_TERM 10, the 20-day row
        // must go and the 2-day row stay.
        assertTrue(writeTotalCounter("dev-hist", daysAgo(20)));
        assertTrue(writeTotalCounter("dev-hist", daysAgo(2)));
        AgentHarness.setAppSetting("COUNTER_HIST_SAVE_TERM", "10");

        // every setting the manager handles, each reaching its owner; the two history ones restart their purges
        List<String> lstSettings = new ArrayList<>();
        // Every setting name except None is listed, so the request covers all of them.
        for (EnDCASetting en : EnDCASetting.values()) {
            if (en != EnDCASetting.None) lstSettings.add(en.name());
        }
        String sAnswer = request("NotifySettingChange", java.util.Map.of("DCASettingListString", lstSettings));
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        String sDb = rootDir("CounterHistory") + File.separator + "CounterHistory.db";
        // Polls up to 100 times at 200 ms until the old file is gone and TOTAL_COUNTER_INFO holds
        // exactly one row.
        for (int i = 0; i < 100 && (fOld.exists() || countAt(sDb, "SELECT COUNT(*) FROM TOTAL_COUNTER_INFO") != 1); i++) {
            Thread.sleep(200);
        }
        assertFalse(fOld.exists());
        assertTrue(fNew.exists());
        // The remaining row is the recent one written for dev-hist.
        assertEquals(1, countAt(sDb, "SELECT COUNT(*) FROM TOTAL_COUNTER_INFO WHERE DEVICE_ID = 'dev-hist'"));
    }

    @Test
    public void x_pauseStopsModulesRestartCallsControllerAndSettingChangeResumes() throws Exception {
        String sAnswer = request("PauseDCAService", null);
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        // After the pause, both the counter-collection task and the device-search task report not
        // running.
        assertFalse(harness.agent.getCntDataCollecPerTsk().isTaskRunning());
        assertFalse(harness.agent.getDevSrchPerTask().isTaskRunning());
        // the server still answers; the restart goes to the service controller (its test stand-in records the call)
        java.io.File fCalls = new java.io.File("ServiceController.log");
        // The file length is taken before the request, so only text appended by this restart is
        // checked.
        long nBefore = fCalls.length();
        sAnswer = request("RestartDCAService", null);
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        // Waits up to 50 times 100 ms for the log to grow.
        for (int i = 0; i < 50 && fCalls.length() == nBefore; i++) {
            Thread.sleep(100);
        }
        // Only the text written after nBefore is searched for RESTART.
        assertTrue(new String(java.nio.file.Files.readAllBytes(fCalls.toPath())).substring((int) nBefore).contains("RESTART"));
        // the code resumes the modules after a communication setting change, which pauses first
        request("ChangeCSRCCommSetting", java.util.Map.of("EmailAttachPswd", "secret"));
        // The communication setting change is expected to resume the paused tasks, so this polls
        // until collection runs again.
        for (int i = 0; i < 50 && !harness.agent.getCntDataCollecPerTsk().isTaskRunning(); i++) {
            Thread.sleep(100);
        }
        assertTrue(harness.agent.getCntDataCollecPerTsk().isTaskRunning());
        assertTrue(harness.agent.getDevSrchPerTask().isTaskRunning());
    }

    @Test
    public void z_stopDCAChildProcess() throws Exception {
        String sAnswer = request("StopDCAChildProcess", null);
        assertTrue(sAnswer, sAnswer.contains("\"MethodRes\":true"));
        // The stop request must actually end the agent; waitStopped is given 90 as its limit.
        assertTrue(harness.waitStopped(90));
    }
}
