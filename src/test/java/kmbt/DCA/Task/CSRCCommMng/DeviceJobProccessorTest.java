/*
 * The center's ManageDevice and UnmanageDevice jobs, fetched from the center stand-in on 127.0.0.1
 * as CSRCCommMng fetches them and handed to DeviceJobProccessor: the device moves between the local
 * unmanaged and managed device databases, and the job is reported Finish to the center.
 */
package kmbt.DCA.Task.CSRCCommMng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfo;
import kmbt.DCA.CSRCWebIF.ServiceStub.EEventJobStatus;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.stub.center.CenterStandIn;

/**
 * Both tests share the center, the settings and the device databases in static fields, and the
 * center's jobstatus.log builds up across them. The second test uses a different device ID so that
 * it does not touch the first test's device.
 */
public class DeviceJobProccessorTest {

	private static final String DEVICE_ID = "DEV-JOBTEST-1";
	private static CenterStandIn m_objCenter;
	private static DCAChildProcessMng m_objChildMng;
	private static SQLite_ManagedDeviceSettingManager m_objMng;
	private static SQLite_UnManagedDeviceSettingManager m_objUnMng;
	/** Log configuration the agent creates in its working folder at start; made here if absent. */
	private static File m_fLogConfig = null;

	@BeforeClass
	public static void setUp() throws Exception {
		File fTmp = Files.createTempDirectory("dca-ctasks").toFile();
		// settings root of this test JVM (read once by DCAUtility), never /etc
		if (System.getProperty("dca.linux.common.env.path") == null) {
			System.setProperty("dca.linux.common.env.path", fTmp.getAbsolutePath());
		}
		// JUnit skips the whole class unless the property equals
		// DCAUtility.DEF_LINUX_COMMON_ENV_PATH.
		assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
		// The common settings folder must exist before the SQLite managers below create their
		// databases in it.
		new File(new DCAUtility().getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH)).mkdirs();
		m_fLogConfig = AgentHarness.writeLogConfig();

		// The settings take the URL from getBaseURL, so they point at wherever the center listens.
		m_objCenter = new CenterStandIn(0, new File(fTmp, "center"));
		m_objCenter.start();
		HashMap<String, String> hmSetting = new HashMap<>();
		hmSetting.put("WEB_SERVICE_URL", m_objCenter.getBaseURL());
		hmSetting.put("WITHOUT_SSL_SER_CERT", "0");
		hmSetting.put("AUTH_METHOD", "0");
		hmSetting.put("ACTIVATION_KEY_MODE", "0");
		hmSetting.put("CSRC_USERID", "dcauser");
		// The password is stored in the form PasswordAdapter.marshal produces.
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
		assertTrue(new SQLite_AppSettingManager().setAppSettingData(hmSetting));

		final WebIFWrapper objWebIF = new WebIFWrapper(EnDCAComType.HTTP);
		objWebIF.initialize();
		// DeviceJobProccessor reaches the center only through getWebIFWrapper, so this override
		// gives it the wrapper set up above.
		m_objChildMng = new DCAChildProcessMng() {
			@Override
			public WebIFWrapper getWebIFWrapper() {
				return objWebIF;
			}
		};

		m_objMng = new SQLite_ManagedDeviceSettingManager();
		m_objUnMng = new SQLite_UnManagedDeviceSettingManager();
		// the tables the agent's start makes
		assertTrue(m_objMng.AlterManagedDeviceInfoTable());
		assertTrue(m_objUnMng.AlterUnManagedDeviceInfoTable());
	}

	@AfterClass
	public static void tearDown() throws Exception {
		if (m_objCenter != null)
			m_objCenter.stop();
		if (m_fLogConfig != null)
			Files.delete(m_fLogConfig.toPath());
	}

	/** Queues a job at the center and fetches the pending jobs as the polling task does. */
	private static CDCAJobInfo[] centerJob(String sLine) throws Exception {
		m_objCenter.queueJob(sLine);
		// Returns every pending job, not only the one just queued, so a job left pending by an
		// earlier step would show up here too.
		return m_objChildMng.getWebIFWrapper().getDCAJob(EEventJobStatus.Pending);
	}

	private static DeviceInfo managed() {
		// getDevice returns true with a null value when the ID is absent; the unmanage check
		// depends on that.
		DataType<DeviceInfo> objDev = new DataType<DeviceInfo>();
		assertTrue(m_objMng.getDevice(DEVICE_ID, objDev));
		return objDev.getValue();
	}

	private static boolean unmanaged() {
		// Linear search of the unmanaged list by device ID.
		for (UnManagedDeviceInfoItem objItem : m_objUnMng.getUnmanagedDeviceList()) {
			if (DEVICE_ID.equals(objItem.getDeviceID()))
				return true;
		}
		return false;
	}

	private static String jobStatusLog() throws Exception {
		// The whole log is read, with one JobID-tab-status line per reported job, so contains()
		// finds the line for this job.
		return new String(Files.readAllBytes(new File(m_objCenter.getDataDir(), "jobstatus.log").toPath()),
				StandardCharsets.UTF_8);
	}

	@Test
	public void manageThenUnmanageMovesTheDeviceAndReportsFinish() throws Exception {
		UnManagedDeviceInfoItem objItem = new UnManagedDeviceInfoItem();
		objItem.setDeviceID(DEVICE_ID);
		objItem.setDeviceAddress("127.0.0.1");
		objItem.setMacAddress("00:11:22:33:44:55");
		// The device must be in the unmanaged list before ManageDevice can move it.
		assertTrue(m_objUnMng.addUnmanagedDevice(objItem, true));

		CDCAJobInfo[] arJobs = centerJob("ManageDevice device=" + DEVICE_ID);
		assertEquals(1, arJobs.length);
		// ManageDevice is expected to move the device to the managed list as Active and take it
		// off the unmanaged list.
		assertTrue(new DeviceJobProccessor(m_objChildMng).manageDevice(Arrays.asList(arJobs)));
		DeviceInfo objDev = managed();
		assertNotNull(objDev);
		assertEquals(EnDevStatus.Active, objDev.getStatus());
		assertEquals("127.0.0.1", objDev.getDeviceAddress());
		assertFalse(unmanaged());
		assertTrue(jobStatusLog().contains(arJobs[0].getJobID() + "\tFinish"));
		// Reporting Finish leaves no pending jobs at the center.
		assertTrue(m_objCenter.getPendingJobIDs().isEmpty());

		arJobs = centerJob("UnmanageDevice device=" + DEVICE_ID);
		// The reverse step puts the device back in the unmanaged list.
		assertTrue(new DeviceJobProccessor(m_objChildMng).unmanageDevice(Arrays.asList(arJobs)));
		assertNull(managed());
		assertTrue(unmanaged());
		assertTrue(jobStatusLog().contains(arJobs[0].getJobID() + "\tFinish"));
	}

	@Test
	public void manageOfAnUnknownDeviceIsReportedFail() throws Exception {
		CDCAJobInfo[] arJobs = centerJob("ManageDevice device=NO-SUCH-DEVICE");
		// The call returns true even though the job fails; the failure appears only as the Fail
		// status sent to the center.
		assertTrue(new DeviceJobProccessor(m_objChildMng).manageDevice(Arrays.asList(arJobs)));
		assertTrue(jobStatusLog().contains(arJobs[0].getJobID() + "\tFail"));
	}
}
