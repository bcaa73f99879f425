/*
 * Stand-in for the outside WebDAV client library org.acty.webdav, which is not served by any
 * registry here: one entry of a PROPFIND listing, with only the members the gateway calls.
 */
package org.acty.webdav;

import java.net.URI;

/**
 * One resource from a multistatus answer: its path (decoded), its last path segment as name, and
 * whether the server marked it as a collection.
 */
public class DavResource {

	private final String m_sPath;
	private final String m_sName;
	private final boolean m_bDirectory;

	DavResource(URI objHref, boolean bDirectory) {
		m_sPath = objHref.getPath();
		String sTrim = m_sPath.endsWith("/") ? m_sPath.substring(0, m_sPath.length() - 1) : m_sPath;
		m_sName = sTrim.substring(sTrim.lastIndexOf('/') + 1);
		m_bDirectory = bDirectory;
	}

	public boolean isDirectory() {
		return m_bDirectory;
	}

	/** Decoded last segment, e.g. "dev 2" for ".../dev%202/". */
	public String getName() {
		return m_sName;
	}

	/** Decoded path of the resource on the server. */
	public String getPath() {
		return m_sPath;
	}
}
