/*
 * Opening the gateway's settings database while another program holds it locked.
 */
package kmbt.csrc.gateway.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DCASQLiteUtilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void failedOpenOfLockedDatabaseLeavesNoFileOpen() throws Exception {
		// Each entry of /proc/self/fd is a symbolic link from one of this JVM's open descriptors
		// to its target, so the case is skipped where that folder is absent.
		File fds = new File("/proc/self/fd");
		assumeTrue(fds.isDirectory());
		// keep the gateway's log out of the working folder
		Class.forName("kmbt.csrc.gateway.log.DCALogManager");
		System.setProperty("GatewayLogFilepath", tmp.newFile("gateway.log").getPath());

		File db = new File(tmp.getRoot(), "AppSetting.db");
		try (Connection other = DriverManager.getConnection("jdbc:sqlite:" + db.getPath())) {
			other.createStatement().execute("CREATE TABLE APP_SETTING(KEY TEXT PRIMARY KEY NOT NULL, VALUE TEXT)");
			// another program (e.g. sqlite3) is writing the settings
			other.createStatement().execute("BEGIN EXCLUSIVE");
			// The exclusive transaction with a written row keeps this connection's lock on the
			// file until the ROLLBACK, so the open below meets a locked database and must give
			// null.
			other.createStatement().execute("INSERT INTO APP_SETTING VALUES('GATEWAYINFO_INTERVAL','1')");

			assertNull(new DCASQLiteUtility().getSQliteConnection(db.getPath()));
			other.createStatement().execute("ROLLBACK");
		}
		// Counted after the other connection is closed, so a descriptor still on the file can only
		// come from the failed open.
		assertEquals(0, openFilesOf(fds, db.toPath()));
	}

	private static long openFilesOf(File fds, Path file) throws Exception {
		// Resolved because descriptor links point at real paths, which may differ from the
		// temporary folder's path.
		Path real = file.toRealPath();
		try (Stream<Path> links = Files.list(fds.toPath())) {
			return links.filter(p -> {
				try {
					return Paths.get(Files.readSymbolicLink(p).toString()).equals(real);
				} catch (Exception ex) {
					return false;
				}
			}).count();
		}
	}
}
