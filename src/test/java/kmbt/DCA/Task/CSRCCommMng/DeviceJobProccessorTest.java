/*
 * Tests the center's ManageDevice and UnmanageDevice jobs as CSRCCommMng hands them to
 * DeviceJobProccessor: the device moves between the local unmanaged and managed device databases.
 * The job status goes through the e-mail web interface, which sends nothing for it.
 */
package kmbt.DCA.Task.CSRCCommMng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.CSRCWebIF.ServiceStub.CDCAJobInfo;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.SQLite.UnManagedDeviceSetting.SQLite_UnManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

public class DeviceJobProccessorTest {

	private final String m_sDeviceID = "TEST-" + UUID.randomUUID();
	private SQLite_ManagedDeviceSettingManager m_objMng;
	private SQLite_UnManagedDeviceSettingManager m_objUnMng;
	private DCAChildProcessMng m_objChildMng;

	@BeforeClass
	public static void redirectRoot() throws Exception {
		// one fresh settings root per test JVM (DCAUtility reads it from this property); never /etc
		if (System.getProperty("dca.linux.common.env.path") == null) {
			System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("dca-ctasks").toString());
		}
		assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
	}

	@Before
	public void setUp() throws Exception {
		// the settings folder an installation provides
		new File(new DCAUtility().getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH)).mkdirs();
		m_objMng = new SQLite_ManagedDeviceSettingManager();
		m_objUnMng = new SQLite_UnManagedDeviceSettingManager();
		// the tables the agent's start makes
		assertTrue(m_objMng.AlterManagedDeviceInfoTable());
		assertTrue(m_objUnMng.AlterUnManagedDeviceInfoTable());
		final WebIFWrapper objWebIF = new WebIFWrapper(EnDCAComType.EMAIL);
		m_objChildMng = new DCAChildProcessMng() {
			@Override
			public WebIFWrapper getWebIFWrapper() {
				return objWebIF;
			}
		};
		UnManagedDeviceInfoItem objItem = new UnManagedDeviceInfoItem();
		objItem.setDeviceID(m_sDeviceID);
		objItem.setDeviceAddress("127.0.0.1");
		objItem.setMacAddress("00:11:22:33:44:55");
		objItem.setSerialNumber("SN-1");
		assertTrue(m_objUnMng.addUnmanagedDevice(objItem, true));
	}

	@After
	public void tearDown() {
		m_objMng.deleteDeviceInfo(m_sDeviceID);
		m_objUnMng.deleteUnmanagedDevice(m_sDeviceID);
	}

	private CDCAJobInfo job(EnCSRCCommand enCommand) {
		CDCAJobInfo objJob = new CDCAJobInfo();
		objJob.setJobID("JOB-" + UUID.randomUUID());
		objJob.setJobType(enCommand.getIndex());
		objJob.setDeviceID(m_sDeviceID);
		return objJob;
	}

	private DeviceInfo managed() {
		DataType<DeviceInfo> objDev = new DataType<DeviceInfo>();
		assertTrue(m_objMng.getDevice(m_sDeviceID, objDev));
		return objDev.getValue();
	}

	private boolean unmanaged() {
		for (UnManagedDeviceInfoItem objItem : m_objUnMng.getUnmanagedDeviceList()) {
			if (m_sDeviceID.equals(objItem.getDeviceID()))
				return true;
		}
		return false;
	}

	@Test
	public void manageThenUnmanageMovesTheDeviceBetweenTheDatabases() {
		DeviceJobProccessor objProc = new DeviceJobProccessor(m_objChildMng);
		assertTrue(objProc.manageDevice(Collections.singletonList(job(EnCSRCCommand.ManageDevice))));
		DeviceInfo objDev = managed();
		assertNotNull(objDev);
		assertEquals(EnDevStatus.Active, objDev.getStatus());
		assertEquals("127.0.0.1", objDev.getDeviceAddress());
		assertTrue(!unmanaged());

		assertTrue(new DeviceJobProccessor(m_objChildMng).unmanageDevice(Collections.singletonList(job(EnCSRCCommand.UnmanageDevice))));
		assertNull(managed());
		assertTrue(unmanaged());
	}
}
