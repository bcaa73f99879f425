/*
 * Center link over HTTP: WebIFWrapper, as the agent builds it, pointed at the center stand-in on
 * 127.0.0.1 through the settings store (WEB_SERVICE_URL), logs in, reports the DCA status and
 * receives a queued job; a wrong password comes back as NG_Pass; the customer is read from the
 * center's DCA information (a derived type sent with xsi:type).
 */
package kmbt.DCA.CSRCWebIF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Task.CSRCCommMng.EnCSRCCommand;
import kmbt.DCA.TcpIpComm.EnLoginResult;
import kmbt.stub.center.CenterStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against a CenterStandIn on a free port. The settings written in setUp are what
 * WebIFWrapper.initialize() reads in every test.
 */
public class WebIFWrapperTest {

    /**
     * Started once for the class; each test writes center.properties in its data dir to change how
     * it answers, and removes the file afterwards.
     */
    private static CenterStandIn m_objCenter;
    /** Log configuration the agent creates in its working folder at start; made here if absent. */
    private static File m_fLogConfig = null;
    /** Settings database this test created, removed again for the tests that follow in this JVM. */
    private static File m_fAppSetting = null;

    @BeforeClass
    public static void setUp() throws Exception {
        File fTmp = Files.createTempDirectory("webif").toFile();
        // Settings root of this test JVM (read once by DCAUtility), never /etc.
        if (System.getProperty("dca.linux.common.env.path") == null) {
            // The property is set only if none exists, so every test class in one JVM shares the
            // root that was set first.
            System.setProperty("dca.linux.common.env.path", fTmp.getAbsolutePath());
        }
        // DCAUtility reads the root once, so if it was fixed earlier from another value the class
        // is skipped rather than writing into that root.
        assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
        // Deleted in tearDown only when non-null, which per the field comment is when the file was
        // absent and made here.
        m_fLogConfig = AgentHarness.writeLogConfig();
        // Port 0 lets the center pick a free port; getBaseURL() then carries that port into
        // WEB_SERVICE_URL.
        m_objCenter = new CenterStandIn(0, new File(fTmp, "center"));
        m_objCenter.start();

        HashMap<String, String> hmSetting = new HashMap<>();
        hmSetting.put("WEB_SERVICE_URL", m_objCenter.getBaseURL());
        hmSetting.put("WITHOUT_SSL_SER_CERT", "0");
        hmSetting.put("AUTH_METHOD", "0");
        hmSetting.put("ACTIVATION_KEY_MODE", "0");
        hmSetting.put("CSRC_USERID", "dcauser");
        // The agent logs in as dcauser/"secret"; wrongPasswordIsReportedAsNGPass changes only the
        // center's expected password.
        hmSetting.put("CSRC_PASSWORD", new PasswordAdapter().marshal("secret"));
        hmSetting.put("PROXY_SETTING", "0");
        hmSetting.put("PROXY_PORT_NO", "0");
        hmSetting.put("PROXY_AUTH_METHOD", "0");
        hmSetting.put("DCA_CENTER_ID", "CENTER1");
        hmSetting.put("DCA_CENTER_NAME", "Center");
        hmSetting.put("DCA_ID", "DCA0001");
        hmSetting.put("DCA_NAME", "Agent");
        hmSetting.put("DCA_GUID", "0f8fad5b-d9cb-469f-a165-70867728950e");
        hmSetting.put("ALERT_DATA_REG_IGNORE", "0");
        hmSetting.put("CSRC_WEBIF_APP_ID", "DCA");
        hmSetting.put("CSRC_WEBIF_LANG", "en-US");
        File fSettings = new File(new DCAUtility().getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
        fSettings.mkdirs();
        // Checked before setAppSettingData creates the database, so tearDown deletes AppSetting.db
        // only when this class created it.
        if (!new File(fSettings, "AppSetting.db").exists()) {
            m_fAppSetting = new File(fSettings, "AppSetting.db");
        }
        SQLite_AppSettingManager objSetting = new SQLite_AppSettingManager();
        assertTrue(objSetting.setAppSettingData(hmSetting));
    }

    @AfterClass
    public static void tearDown() throws Exception {
        m_objCenter.stop();
        if (m_fLogConfig != null) {
            Files.delete(m_fLogConfig.toPath());
        }
        if (m_fAppSetting != null) {
            Files.delete(m_fAppSetting.toPath());
        }
    }

    @Test
    public void logsInSendsStatusAndReceivesQueuedJob() throws Exception {
        // queueJob returns the ID the center assigned; getDCAJob must return that same ID.
        String sJobID = m_objCenter.queueJob("DeviceSearch forcibly=true");

        WebIFWrapper objWebIF = new WebIFWrapper(EnDCAComType.HTTP);
        objWebIF.initialize();
        assertEquals(EnLoginResult.OK, objWebIF.csrcLogin());

        // The center appends a tab-separated line to status.log with the DCA ID, center ID and
        // status from the settings above.
        objWebIF.setDCAStatus(ServiceStub.EDCAStatus.Active);
        String sStatus = new String(Files.readAllBytes(new File(m_objCenter.getDataDir(), "status.log").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(sStatus, sStatus.contains("DCA0001\tCENTER1\tActive"));

        ServiceStub.CDCAJobInfo[] arJobs = objWebIF.getDCAJob(ServiceStub.EEventJobStatus.Pending);
        assertEquals(1, arJobs.length);
        assertEquals(sJobID, arJobs[0].getJobID());
        // valueOf throws IllegalArgumentException if the job type is not an EnCSRCCommand name,
        // which would also fail the test.
        assertEquals(EnCSRCCommand.DeviceSearch, EnCSRCCommand.valueOf(arJobs[0].getJobType()));
        // "forcibly=true" in the queued job text comes back as the choice's Forcibly flag.
        assertTrue(arJobs[0].getCDCAJobInfoChoice_type0().getForcibly());
    }

    @Test
    public void wrongPasswordIsReportedAsNGPass() throws Exception {
        File fProp = new File(m_objCenter.getDataDir(), "center.properties");
        // The center now expects "other" while the agent still sends "secret".
        Files.write(fProp.toPath(), "user=dcauser\npassword=other\n".getBytes(StandardCharsets.UTF_8));
        try {
            WebIFWrapper objWebIF = new WebIFWrapper(EnDCAComType.HTTP);
            objWebIF.initialize();
            assertEquals(EnLoginResult.NG_Pass, objWebIF.csrcLogin());
        } finally {
            // Deleted in finally so later tests, which JUnit 4 runs in no fixed order here, find
            // the center's default answers.
            Files.delete(fProp.toPath());
        }
    }

    @Test
    public void customerComesFromTheCentersDCAInfo() throws Exception {
        File fProp = new File(m_objCenter.getDataDir(), "center.properties");
        // The customer ID and name the center puts into its DCA information.
        Files.write(fProp.toPath(), "customer.id=CUST7\ncustomer.name=Shop\n".getBytes(StandardCharsets.UTF_8));
        try {
            WebIFWrapper objWebIF = new WebIFWrapper(EnDCAComType.HTTP);
            objWebIF.initialize();
            Customer objCustomer = objWebIF.getCustomerInfo();
            assertEquals("CUST7", objCustomer.getID());
            assertEquals("Shop", objCustomer.getName());
        } finally {
            Files.delete(fProp.toPath());
        }
    }

    @Test
    public void weeklyPeriodicJobKeepsEveryScheduledDay() throws Exception {
        WebIFWrapper objWebIF = new WebIFWrapper(EnDCAComType.HTTP);
        objWebIF.initialize();
        ServiceStub.CDCACoreJob objJob = new ServiceStub.CDCACoreJob();
        objJob.setDCAID("DCA0001");
        objJob.setTargetType(ServiceStub.EDCADeviceJobTargetType.DCA);
        objJob.setCategoryCode(3);
        objJob.setModeCode(0x22); // weekly on Monday and Friday
        objJob.setActionCode(0);
        objJob.setStatusCode(1);
        objJob.setErrorCode(0);
        objJob.setDCAJobResult(0);
        objJob.setReservedDate(Calendar.getInstance());
        // The job is created on the center and then read back through getDCAPeriodicJob, so the
        // days must survive both the request and the answer.
        objWebIF.createDCACoreJob(List.of(objJob));
        List<CounterJobSetupInfo> lstJobs = objWebIF.getDCAPeriodicJob();
        assertEquals(1, lstJobs.size());
        // Both days must come back, in this order.
        assertEquals(List.of(EnCntrJobScheduleDay.Monday, EnCntrJobScheduleDay.Friday), lstJobs.get(0).getWeek());
    }
}
