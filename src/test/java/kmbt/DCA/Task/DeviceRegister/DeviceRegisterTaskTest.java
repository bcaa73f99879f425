/*
 * Steps of the device registration task that the center stand-in cannot reach: the cleanup of the
 * third-device MIB data folder, and in ERP mode (set at the install here) the status mail of an
 * automatic registration and the filter of devices that other DCAs of the center hold, which the
 * stand-in, serving one DCA, never reports.
 */
package kmbt.DCA.Task.DeviceRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

public class DeviceRegisterTaskTest
{
	/** Log configuration the agent creates in its working folder at start (the settings read it); made here if absent. */
	private static File m_fLogConfig = null;

	@BeforeClass
	public static void freshInstall() throws Exception
	{
		m_fLogConfig = AgentHarness.writeLogConfig();
		AgentHarness.load("AppSetting.sql", "AppSetting.db");
		AgentHarness.load("Common.sql", "Common.db");
		AgentHarness.setAppSetting("OPE_MODE", "1");
	}

	@AfterClass
	public static void removeLogConfig()
	{
		if (m_fLogConfig != null) m_fLogConfig.delete();
	}

	/** A center whose other DCAs report, for any asked IDs, these device ID lists by data type. */
	private static WebIFWrapper center(final Map<ServiceStub.EDCARecvDataType, String> mapReplies) throws Exception
	{
		return new WebIFWrapper(EnDCAComType.HTTP)
		{
			@Override
			public byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enType, List<String> lstDevID, boolean bThird)
			{
				return mapReplies.containsKey(enType) ? mapReplies.get(enType).getBytes() : new byte[0];
			}

			@Override
			public byte[] getDefaultDCADeviceData(ServiceStub.EDCARecvDataType enType, List<String> lstDevID, boolean bThird)
			{
				return new byte[0];
			}
		};
	}

	private static String ids(String... arsIDs)
	{
		return "DEVICE_ID" + System.lineSeparator() + String.join(System.lineSeparator(), arsIDs) + System.lineSeparator();
	}

	private static void set(Object objTask, String sField, Object objValue) throws Exception
	{
		java.lang.reflect.Field objField = DeviceRegisterTask.class.getDeclaredField(sField);
		objField.setAccessible(true);
		objField.set(objTask, objValue);
	}

	private static Object call(Object objTask, String sMethod, Class<?>[] arTypes, Object... arArgs) throws Exception
	{
		Method objMethod = DeviceRegisterTask.class.getDeclaredMethod(sMethod, arTypes);
		objMethod.setAccessible(true);
		return objMethod.invoke(objTask, arArgs);
	}

	private static DeviceInfo device(String sID, String sMac)
	{
		DeviceInfo objDevice = new DeviceInfo();
		objDevice.setDeviceID(sID);
		objDevice.setMacAddress(sMac);
		objDevice.setSerialNumber("SN-" + sID);
		objDevice.setDeviceAddress("127.0.0.1");
		objDevice.setStatus(EnDevStatus.Active);
		return objDevice;
	}

	private static DeviceRegisterTask task()
	{
		return new DeviceRegisterTask(new DeviceRegisterPeriodicTask(new DCAChildProcessMng()));
	}

	@Test
	public void deleteFolderKeepsTheJobInfoFile() throws Exception
	{
		File fDir = Files.createTempDirectory("mibdata").toFile();
		File fJobInfo = new File(fDir, "CSRCJobInfo.xml");
		File fData = new File(fDir, "device1.txt");
		Files.write(fJobInfo.toPath(), "<CSRCJobInfo/>".getBytes("UTF-8"));
		Files.write(fData.toPath(), "data".getBytes("UTF-8"));
		assertTrue(task().deleteFolder(fDir.getPath()));
		assertFalse(fData.exists());
		assertTrue(fJobInfo.exists());
		fJobInfo.delete();
		fDir.delete();
	}

	@Test
	public void registrationStatusMailKeepsTheJobsDevicesForTheHistory() throws Exception
	{
		// D1 was registered and is managed now, D2 failed
		assertTrue(new SQLite_ManagedDeviceSettingManager().addDeviceInfo(device("D1", "001122334401"), false));
		HashMap<String, DeviceInfo> mapRegister = new HashMap<String, DeviceInfo>();
		mapRegister.put("D1", device("D1", "001122334401"));
		mapRegister.put("D2", device("D2", "001122334402"));
		Method objMethod = DeviceRegisterTask.class.getDeclaredMethod("sendDeviceRegTaskNotifyMail", List.class, HashMap.class);
		objMethod.setAccessible(true);
		objMethod.invoke(task(), Arrays.asList("D1"), mapRegister);
		assertEquals(2, mapRegister.size());
	}

	@Test
	public void devicesHeldByOtherDCAsStayFilteredWhenNoneIsUnregisteredThere() throws Exception
	{
		// E1 is registered at another DCA of the center; no device is unregistered at one
		Object objRet = call(task(), "getAlreadyRegisteredDeviceIDs", new Class<?>[] { WebIFWrapper.class, List.class, DataType.class },
				center(Map.of(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe, ids("E1"))),
				Arrays.asList("E1", "E2"), new DataType<Boolean>(false));
		assertEquals(Arrays.asList("E1"), objRet);
	}

	@Test
	public void deviceHeldByAnotherDCALeavesTheManagedList() throws Exception
	{
		// F1 waits to be registered automatically, but another DCA of the center holds it
		SQLite_ManagedDeviceSettingManager objManaged = new SQLite_ManagedDeviceSettingManager();
		assertTrue(objManaged.addDeviceInfo(device("F1", "001122334461"), false));
		DeviceRegisterTask objTask = task();
		set(objTask, "m_enOperateMode", EnOperateMode.ERP);
		set(objTask, "m_bAutoRegist", true);
		set(objTask, "m_lstEditManagedDevcInfo", new java.util.ArrayList<DeviceInfo>());
		set(objTask, "m_lstDeleteManagedDeviceInfo", new java.util.ArrayList<DeviceInfo>());
		set(objTask, "m_lstDeleteManagedMacAddr", new java.util.ArrayList<String>());
		set(objTask, "m_lstDeleteManagedDeviceID", new java.util.ArrayList<String>());
		RegisterDeviceInfo objJob = new RegisterDeviceInfo();
		HashMap<String, DeviceInfo> mapRegister = new HashMap<String, DeviceInfo>();
		mapRegister.put("F1", device("F1", "001122334461"));
		objJob.setRegisterDevicesMap(mapRegister);
		set(objTask, "m_objCurrentJob", objJob);
		Object objRet = call(objTask, "filterDeviceRegisteredWithOtherDCA", new Class<?>[] { WebIFWrapper.class, DataType.class },
				center(Map.of(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe, ids("F1"),
						ServiceStub.EDCARecvDataType.GetUnRegDevInSameCenterExceptMe, ids("F9"))),
				new DataType<Boolean>(false));
		assertEquals(Boolean.TRUE, objRet);
		assertEquals(Boolean.TRUE, call(objTask, "doDeviceDelete", new Class<?>[0]));
		DataType<DeviceInfo> objOut = new DataType<DeviceInfo>();
		assertTrue(objManaged.getDevice("F1", objOut));
		assertEquals(null, objOut.getValue());
	}
}
