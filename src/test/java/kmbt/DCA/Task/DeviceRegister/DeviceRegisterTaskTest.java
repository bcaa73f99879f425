/*
 * Steps of the device registration task that the center stand-in cannot reach: the cleanup of the
 * third-device MIB data folder and the status mail of an ERP automatic registration.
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

import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.SQLite.ManagedDeviceSetting.SQLite_ManagedDeviceSettingManager;

public class DeviceRegisterTaskTest
{
	@BeforeClass
	public static void freshInstall() throws Exception
	{
		AgentHarness.load("AppSetting.sql", "AppSetting.db");
		AgentHarness.load("Common.sql", "Common.db");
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
}
