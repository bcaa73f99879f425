/*
 * gateway.properties as the gateway reads it at start, from its working folder (so each case runs
 * the reading in a JVM of its own, started in a temporary folder).
 */
package kmbt.csrc.gateway.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import kmbt.csrc.gateway.Parameters;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GateConfigTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Run in the working folder by the cases: loads gateway.properties and prints the max threads. */
	public static void main(String[] args) {
		new GateConfig().loadInitParameters();
		System.out.println("maxThreads=" + Parameters.maxThreads);
	}

	@Test
	public void maxThreadsWithoutEntryKeepsDefaultBesideInterval() throws Exception {
		File dir = tmp.newFolder("gw");
		Files.write(new File(dir, "gateway.properties").toPath(),
				"interval=30\nsyncWithMultiThread=true\n".getBytes(StandardCharsets.ISO_8859_1));

		// Parameters' default, not the interval
		assertEquals("maxThreads=5", runIn(dir));
	}

	private static String runIn(File dir) throws Exception {
		File out = new File(dir, "out.txt");
		Process p = new ProcessBuilder(
				new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), GateConfigTest.class.getName())
				.directory(dir).redirectErrorStream(true).redirectOutput(out).start();
		boolean bEnded = p.waitFor(60, TimeUnit.SECONDS);
		if (!bEnded) {
			p.destroyForcibly();
		}
		assertTrue(bEnded);
		assertEquals(0, p.exitValue());
		for (String line : Files.readAllLines(out.toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith("maxThreads=")) {
				return line;
			}
		}
		return "";
	}
}
