/*
 * One DirSync pass of the gateway, started as GatewayService starts it (settings from an
 * AppSetting.db), against the WebDAV server stand-in on 127.0.0.1, straight and through a forward
 * proxy that asks for a Basic login.
 */
package kmbt.csrc.gateway.filesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kmbt.csrc.gateway.GatewayService;
import kmbt.csrc.gateway.Parameters;
import kmbt.csrc.gateway.help.CipherManager;
import kmbt.csrc.gateway.log.DCALogManager;
import kmbt.csrc.gateway.sqlite.appsetting.SQLite_APPSETTING;
import kmbt.stub.webdav.WebDavServerStub;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirSyncTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void passUploadsAndDownloadsOnlyTxtFiles() throws Exception {
		pass();
	}

	@Test
	public void passGoesThroughProxyThatAsksForLogin() throws Exception {
		AtomicInteger passed = new AtomicInteger();
		try (ServerSocket proxy = loginProxy("px:pw", passed)) {
			pass(new String[] { "PROXY_SETTING", "1" }, new String[] { "PROXY_ADDR", "127.0.0.1" },
					new String[] { "PROXY_PORT_NO", String.valueOf(proxy.getLocalPort()) },
					new String[] { "PROXY_USER_ID", "px" },
					new String[] { "PROXY_PASSWORD", new kmbt.DCA.Utility.CipherManager().Encrypt("pw") });
		}
		assertTrue(passed.get() > 0);
	}

	/**
	 * The device has a folder of the name the download would take, so the temp file cannot be
	 * renamed to it: the server keeps the file for a later pass.
	 */
	@Test
	public void downloadThatCannotBeRenamedStaysOnServer() throws Exception {
		logToTemp();
		File local = tmp.newFolder("local");
		File server = tmp.newFolder("server");
		new File(local, "C01/dev 1/download/b.txt").mkdirs();
		File remoteDownload = new File(server, "C01/dev 1/download");
		remoteDownload.mkdirs();
		write(new File(remoteDownload, "b.txt"), "job");

		sync(local, server);

		assertEquals("job", read(new File(remoteDownload, "b.txt")));
	}

	/** A pass before the center's local folder exists logs that folder as missing (30003). */
	@Test
	public void missingCenterFolderIsLoggedAsMissing() throws Exception {
		logToTemp();
		List<String> lines = new CopyOnWriteArrayList<String>();
		AbstractAppender appender = new AbstractAppender("DirSyncTest", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				lines.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		Logger logger = (Logger) LogManager.getLogger("DCAGatewayLogger");
		logger.addAppender(appender);
		try {
			sync(tmp.newFolder("local"), tmp.newFolder("server"));
		} finally {
			logger.removeAppender(appender);
		}

		assertTrue(lines.toString(), lines.toString().contains("ErrorCode: 30003"));
	}

	/** One pass with the given settings rows added; checks what went up and what came down. */
	private void pass(String[]... proxyRows) throws Exception {
		logToTemp();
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

		sync(local, server, proxyRows);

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

	/**
	 * Keeps the gateway's log out of the working folder; the log configuration is loaded here,
	 * once for the whole run.
	 */
	private void logToTemp() throws Exception {
		Class.forName("kmbt.csrc.gateway.log.DCALogManager");
		System.setProperty("GatewayLogFilepath", tmp.newFile("gateway.log").getPath());
		DCALogManager.configure("DCAGatewayServiceLog4j2Config.xml");
	}

	/** One pass as GatewayService runs it, with local, the stand-in serving server and the given rows. */
	private void sync(File local, File server, String[]... proxyRows) throws Exception {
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
				for (String[][] set : new String[][][] { rows, proxyRows }) {
					for (String[] row : set) {
						ps.setString(1, row[0]);
						ps.setString(2, row[1]);
						ps.executeUpdate();
					}
				}
			}
			Parameters.configFile = db.getPath();

			assertNotNull(GatewayService.syncOnce());
		} finally {
			stub.stop();
		}
	}

	/**
	 * A forward HTTP proxy on 127.0.0.1: a request without the Basic login is answered 407, one with
	 * it is counted and handed to its server on a connection of its own.
	 */
	private static ServerSocket loginProxy(String login, AtomicInteger passed) throws IOException {
		ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		String expected = "\r\nProxy-Authorization: Basic "
				+ Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)) + "\r\n";
		Thread acceptor = new Thread(() -> {
			while (true) {
				try {
					Socket client = proxy.accept();
					new Thread(() -> forward(client, expected, passed)).start();
				} catch (IOException ex) {
					return;
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
		return proxy;
	}

	private static void forward(Socket client, String expected, AtomicInteger passed) {
		try (Socket c = client) {
			InputStream in = c.getInputStream();
			StringBuilder head = new StringBuilder();
			for (int b; head.indexOf("\r\n\r\n") < 0 && (b = in.read()) >= 0;) {
				head.append((char) b);
			}
			if (head.indexOf(expected) < 0) {
				c.getOutputStream().write(("HTTP/1.1 407 Proxy Authentication Required\r\n"
						+ "Proxy-Authenticate: Basic realm=\"proxy\"\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
						.getBytes(StandardCharsets.ISO_8859_1));
				c.shutdownOutput();
				in.transferTo(OutputStream.nullOutputStream());
				return;
			}
			passed.incrementAndGet();
			URI uri = URI.create(head.toString().split(" ")[1]);
			String out = head.toString().replaceFirst(" http://[^/ ]+", " ")
					.replaceAll("(?im)^(Proxy-Authorization|Proxy-Connection|Connection):.*\r\n", "")
					.replaceFirst("\r\n\r\n$", "\r\nConnection: close\r\n\r\n");
			try (Socket server = new Socket(uri.getHost(), uri.getPort())) {
				server.getOutputStream().write(out.getBytes(StandardCharsets.ISO_8859_1));
				new Thread(() -> {
					try {
						in.transferTo(server.getOutputStream());
					} catch (IOException ex) {
						// the answer is over
					}
				}).start();
				server.getInputStream().transferTo(c.getOutputStream());
			}
		} catch (IOException ex) {
			// the client went away
		}
	}

	private static void write(File f, String s) throws Exception {
		Files.write(f.toPath(), s.getBytes("UTF-8"));
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}
}
