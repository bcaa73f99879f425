/*
 * String helpers of the gateway: joining path and URL parts, and encoding one name so that it can
 * stand as a segment of a WebDAV URL.
 */
package kmbt.csrc.gateway.help;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class StringHelp {

	/**
	 * Starts a builder with the two strings joined; callers go on with append.
	 */
	public static StringBuilder builderString(String sFirst, String sSecond) {
		return new StringBuilder(sFirst).append(sSecond);
	}

	/**
	 * Percent-encodes a device or file name for one URL path segment; a space becomes "%20".
	 */
	public static String encode(String sName) {
		return URLEncoder.encode(sName, StandardCharsets.UTF_8).replace("+", "%20");
	}

	/**
	 * Root, name and trailing separator joined, e.g. ("http://h/dav/C01/", "dev1", "/upload/").
	 */
	public static String getFolder(String sRoot, String sName, String sSeparator) {
		return builderString(sRoot, sName).append(sSeparator).toString();
	}
}
