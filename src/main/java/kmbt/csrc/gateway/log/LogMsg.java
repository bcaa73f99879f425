/*
 * Log texts of the gateway for HTTP status errors from the WebDAV server.
 */
package kmbt.csrc.gateway.log;

import java.util.Locale;

import org.apache.hc.core5.http.impl.EnglishReasonPhraseCatalog;

public class LogMsg {

	/**
	 * Text for an HTTP status, in the "code:text." form of the gateway's other log texts, e.g.
	 * "404:WebDAV Server answered Not Found.".
	 */
	public static String getHttpMessage(int nHttpStatus) {
		String sReason = EnglishReasonPhraseCatalog.INSTANCE.getReason(nHttpStatus, Locale.ENGLISH);
		return nHttpStatus + ":WebDAV Server answered " + (sReason == null ? "HTTP status " + nHttpStatus : sReason) + ".";
	}
}
