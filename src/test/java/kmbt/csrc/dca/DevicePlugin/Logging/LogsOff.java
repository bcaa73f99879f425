/*
 * Test helper: gives the device plugin's logger a configuration that logs nothing.
 */
package kmbt.csrc.dca.DevicePlugin.Logging;

import java.io.File;
import java.nio.file.Files;

public final class LogsOff {

	/** Configures DevicePluginLogger to log nothing; returns the configuration file's path. */
	public static String configure() throws Exception {
		File cfg = File.createTempFile("log4j2", ".xml");
		cfg.deleteOnExit();
		Files.write(cfg.toPath(), "<Configuration status=\"OFF\"><Loggers><Root level=\"OFF\"/></Loggers></Configuration>".getBytes());
		DevicePluginLogger.configure(cfg.getPath());
		return cfg.getPath();
	}
}
