/*
 * Steps of the device registration task that the center stand-in cannot reach: the cleanup of the
 * third-device MIB data folder.
 */
package kmbt.DCA.Task.DeviceRegister;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import kmbt.DCA.DCAChildProcessMng;

public class DeviceRegisterTaskTest
{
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
}
