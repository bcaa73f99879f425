/*
 * SQLiteUtility: a database file that opens but then fails (here a file that is no SQLite database)
 * is reported to the caller by the SQLException and leaves no open handle on the file behind.
 */
package kmbt.csrc.dca.DevicePlugin.SQLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;

import org.junit.Test;

public class SQLiteUtilityTest
{
	/** Counts this process's open file descriptors that point at the given file (Linux /proc). */
	private static int countOpenHandles(Path objFile) throws Exception
	{
		int nCount = 0;
		for (File objFd : new File("/proc/self/fd").listFiles())
		{
			try
			{
				if (Files.readSymbolicLink(objFd.toPath()).equals(objFile))
				{
					nCount++;
				}
			}
			catch (Exception ex)
			{
				// The descriptor was closed while listing.
			}
		}
		return nCount;
	}

	@Test
	public void failedOpenLeavesNoHandleOnTheFile() throws Exception
	{
		assumeTrue(new File("/proc/self/fd").isDirectory());
		Path objDB = Files.createTempDirectory("dp-sqlite").toRealPath().resolve("ThirdDeviceProductInfo.db");
		Files.write(objDB, "This text file stands where the database file should be.\n".repeat(20).getBytes("US-ASCII"));

		try
		{
			new SQLiteUtility().getSQliteConnection(objDB.toString());
			fail("A file that is no database must not give a connection");
		}
		catch (SQLException ex)
		{
			// The caller sees the driver's error.
		}
		assertEquals(0, countOpenHandles(objDB));
	}
}
