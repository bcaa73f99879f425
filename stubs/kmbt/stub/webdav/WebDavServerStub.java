/*
 * Stand-in for the remote WebDAV server the file-sync gateway talks to, for runs and tests on this
 * machine. It serves one local folder at http://127.0.0.1:<port>/webdav/ for reading and writing;
 * the WebDAV work itself is done by Tomcat's WebdavServlet in an embedded Tomcat.
 * Start: java -cp <classpath> kmbt.stub.webdav.WebDavServerStub [port (18080)] [folder (webdav-root)]
 */
package kmbt.stub.webdav;

import java.io.File;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.Wrapper;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.servlets.WebdavServlet;
import org.apache.catalina.startup.Tomcat;

/**
 * Embedded Tomcat with the WebDAV servlet mapped on every path of the context "/webdav".
 */
public class WebDavServerStub {

	public static final String CONTEXT_PATH = "/webdav";

	private final Tomcat m_objTomcat = new Tomcat();
	private final Connector m_objConnector = new Connector();

	/**
	 * Starts serving folder on 127.0.0.1; port 0 takes a free port (see getPort).
	 */
	public WebDavServerStub(int nPort, File objFolder) throws Exception {
		objFolder.mkdirs();
		m_objTomcat.setBaseDir(Files.createTempDirectory("webdav-stub").toString());
		m_objConnector.setPort(nPort);
		m_objConnector.setProperty("address", "127.0.0.1");
		m_objTomcat.setConnector(m_objConnector);
		Context objContext = m_objTomcat.addContext(CONTEXT_PATH, objFolder.getAbsolutePath());
		Wrapper objServlet = Tomcat.addServlet(objContext, "webdav", new WebdavServlet());
		objServlet.addInitParameter("readonly", "false");
		objServlet.addInitParameter("listings", "true");
		// "/*" and not "/": with "/" the servlet refuses MKCOL.
		objContext.addServletMapping("/*", "webdav");
		m_objTomcat.start();
		// Without the cache a folder made a moment ago is seen at once by the next HEAD.
		objContext.getResources().setCachingAllowed(false);
	}

	public int getPort() {
		return m_objConnector.getLocalPort();
	}

	/** e.g. "http://127.0.0.1:18080/webdav/" */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + CONTEXT_PATH + "/";
	}

	public void stop() throws Exception {
		m_objTomcat.stop();
		m_objTomcat.destroy();
	}

	public static void main(String[] args) throws Exception {
		int nPort = (args.length > 0) ? Integer.parseInt(args[0]) : 18080;
		File objFolder = new File((args.length > 1) ? args[1] : "webdav-root");
		WebDavServerStub objServer = new WebDavServerStub(nPort, objFolder);
		System.out.println("WebDAV stand-in at " + objServer.getUrl() + " serving " + objFolder.getAbsolutePath());
		objServer.m_objTomcat.getServer().await();
	}
}
