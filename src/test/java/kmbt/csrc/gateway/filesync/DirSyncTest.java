/*
 * One DirSync pass of the gateway, started as GatewayService starts it (settings from an
 * AppSetting.db), against the WebDAV server stand-in on 127.0.0.1.
 */
package kmbt.csrc.gateway.filesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import kmbt.csrc.gateway.GatewayService;
import kmbt.csrc.gateway.Parameters;
import kmbt.csrc.gateway.help.CipherManager;
import kmbt.csrc.gateway.sqlite.appsetting.SQLite_APPSETTING;
import kmbt.stub.webdav.WebDavServerStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirSyncTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void passUploadsAndDownloadsOnlyTxtFiles() throws Exception {
		// keep the gateway's log out of the working folder
		Class.forName("kmbt.csrc.gateway.log.DCALogManager");
		System.setProperty("GatewayLogFilepath", tmp.newFile("gateway.log").getPath());

		File local = tmp.newFolder("local");
		File server = tmp.newFolder("server");
		File upload = new File(local, "C01/dev 1/upload");
		upload.mkdirs();
		write(new File(upload, "a.txt"), "counter");
		write(new File(upload, "a_tmp.txt"), "half");
		write(new File(upload, "skip.csv"), "csv");
		File remoteDownload = new File(server, "C01/dev 1/download");
		remoteDownload.mkdirs();
		write(new File(remoteDownload, "b.txt"), "job");
		write(new File(remoteDownload, "c_tmp.txt"), "half");

		WebDavServerStub stub = new WebDavServerStub(0, server);
		try {
			File db = new File(tmp.getRoot(), "AppSetting.db");
			try (Connection con = DriverManager.getConnection("jdbc:sqlite:" + db.getPath())) {
				con.createStatement().execute(new SQLite_APPSETTING().createAppSettingTableQurey());
				String[][] rows = { { "GATEWAYINFO_LOCAL_DIR", local.getPath() + File.separator },
						{ "GATEWAYINFO_CENTERID", "C01" }, { "GATEWAYINFO_INTERVAL", "1" },
						{ "GATEWAYINFO_REMOTE_URL", stub.getUrl() }, { "GATEWAYINFO_REMOTE_USERID", "gw" },
						{ "GATEWAYINFO_REMOTE_PASSWORD", new CipherManager().Encrypt("secret") } };
				PreparedStatement ps = con.prepareStatement("INSERT INTO APP_SETTING(KEY, VALUE) VALUES(?, ?)");
				for (String[] row : rows) {
					ps.setString(1, row[0]);
					ps.setString(2, row[1]);
					ps.executeUpdate();
				}
			}
			Parameters.configFile = db.getPath();

			assertNotNull(GatewayService.syncOnce());
		} finally {
			stub.stop();
		}

		File remoteUpload = new File(server, "C01/dev 1/upload");
		assertEquals("counter", read(new File(remoteUpload, "a.txt")));
		assertFalse(new File(upload, "a.txt").exists());
		assertTrue(new File(upload, "a_tmp.txt").exists());
		assertTrue(new File(upload, "skip.csv").exists());
		assertEquals(1, remoteUpload.list().length);

		File download = new File(local, "C01/dev 1/download");
		assertEquals("job", read(new File(download, "b.txt")));
		assertFalse(new File(remoteDownload, "b.txt").exists());
		assertTrue(new File(remoteDownload, "c_tmp.txt").exists());
		assertEquals(1, download.list().length);
	}

	private static void write(File f, String s) throws Exception {
		Files.write(f.toPath(), s.getBytes("UTF-8"));
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}
}
