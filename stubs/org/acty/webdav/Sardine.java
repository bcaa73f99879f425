/*
 * Stand-in for the outside WebDAV client library org.acty.webdav, which is not served by any
 * registry here: the client the gateway reaches through GatewayContext.getSardine(), with only the
 * members the gateway calls. The WebDAV work is handed on to Apache HttpClient 5 (HEAD, PROPFIND,
 * MKCOL, PUT, MOVE, GET, DELETE). Proxy and trust store come from the JVM defaults
 * (ProxySelector.getDefault(), java.net.Authenticator, javax.net.ssl.*), as the gateway sets them.
 * Any HTTP status outside 2xx reaches the caller as org.apache.hc.client5.http.HttpResponseException.
 */
package org.acty.webdav;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.hc.client5.http.HttpResponseException;
import org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.InputStreamEntity;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * WebDAV client on HttpClient 5. Credentials, when a user name is given, are sent preemptively as
 * Basic authorization, so a streamed PUT body never has to be repeated after a challenge. The same
 * goes for the login of an HTTP proxy that the default ProxySelector names, as the default
 * Authenticator gives it (plain http only: through an https tunnel the server never sees it).
 */
public class Sardine {

	private static final String DAV_NS = "DAV:";
	private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
			+ "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/></D:prop></D:propfind>";

	private final CloseableHttpClient m_objClient;
	private final String m_sAuthorization;

	public Sardine(String sUsername, String sPassword) {
		m_objClient = HttpClients.custom().useSystemProperties().build();
		m_sAuthorization = (sUsername == null || sUsername.isEmpty()) ? null
				: "Basic " + Base64.getEncoder().encodeToString(
						(sUsername + ":" + (sPassword == null ? "" : sPassword)).getBytes(StandardCharsets.UTF_8));
	}

	/** HEAD: true for 2xx, false for 404. */
	public boolean exists(String sUrl) throws IOException {
		try (ClassicHttpResponse objResponse = open(request("HEAD", sUrl))) {
			if (objResponse.getCode() == 404) {
				return false;
			}
			check(objResponse);
			return true;
		}
	}

	/** PROPFIND with Depth 1: the folder itself and its direct members. */
	public List<DavResource> list(String sUrl) throws IOException {
		HttpUriRequestBase objRequest = request("PROPFIND", sUrl);
		objRequest.setHeader("Depth", "1");
		objRequest.setEntity(new StringEntity(PROPFIND_BODY, ContentType.APPLICATION_XML));
		byte[] arbtBody;
		try (ClassicHttpResponse objResponse = open(objRequest)) {
			check(objResponse);
			arbtBody = EntityUtils.toByteArray(objResponse.getEntity());
		}
		List<DavResource> lstResources = new ArrayList<DavResource>();
		try {
			DocumentBuilderFactory objFactory = DocumentBuilderFactory.newInstance();
			objFactory.setNamespaceAware(true);
			objFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			NodeList lstResponses = objFactory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(arbtBody)).getElementsByTagNameNS(DAV_NS, "response");
			URI objBase = URI.create(sUrl);
			for (int i = 0; i < lstResponses.getLength(); i++) {
				Element objEntry = (Element) lstResponses.item(i);
				String sHref = objEntry.getElementsByTagNameNS(DAV_NS, "href").item(0).getTextContent().trim();
				boolean bCollection = objEntry.getElementsByTagNameNS(DAV_NS, "collection").getLength() > 0;
				lstResources.add(new DavResource(objBase.resolve(sHref), bCollection));
			}
		} catch (Exception ex) {
			throw new IOException("Invalid PROPFIND answer from " + sUrl, ex);
		}
		return lstResources;
	}

	/** MKCOL. */
	public void createDirectory(String sUrl) throws IOException {
		execute(request("MKCOL", sUrl));
	}

	/** PUT of a stream of known length; contentType may be null. */
	public void put(String sUrl, InputStream objData, String sContentType, boolean bExpectContinue, long nLength)
			throws IOException {
		HttpUriRequestBase objRequest = request("PUT", sUrl);
		objRequest.setConfig(RequestConfig.custom().setExpectContinueEnabled(bExpectContinue).build());
		objRequest.setEntity(new InputStreamEntity(objData, nLength,
				sContentType == null ? null : ContentType.parse(sContentType)));
		execute(objRequest);
	}

	/** MOVE, replacing the destination if it exists. */
	public void move(String sSourceUrl, String sDestinationUrl) throws IOException {
		HttpUriRequestBase objRequest = request("MOVE", sSourceUrl);
		objRequest.setHeader("Destination", sDestinationUrl);
		objRequest.setHeader("Overwrite", "T");
		execute(objRequest);
	}

	/** GET; the caller closes the stream, which releases the connection. */
	public InputStream get(String sUrl) throws IOException {
		final ClassicHttpResponse objResponse = open(request("GET", sUrl));
		try {
			check(objResponse);
		} catch (IOException ex) {
			objResponse.close();
			throw ex;
		}
		return new FilterInputStream(objResponse.getEntity().getContent()) {
			@Override
			public void close() throws IOException {
				try {
					super.close();
				} finally {
					objResponse.close();
				}
			}
		};
	}

	/** DELETE. */
	public void delete(String sUrl) throws IOException {
		execute(request("DELETE", sUrl));
	}

	/** Releases the connections of this client. */
	public void shutdown() throws IOException {
		m_objClient.close();
	}

	private HttpUriRequestBase request(String sMethod, String sUrl) {
		HttpUriRequestBase objRequest = new HttpUriRequestBase(sMethod, URI.create(sUrl));
		if (m_sAuthorization != null) {
			objRequest.setHeader("Authorization", m_sAuthorization);
		}
		Proxy objProxy = ProxySelector.getDefault().select(URI.create(sUrl)).get(0);
		if (objProxy.type() == Proxy.Type.HTTP && "http".equals(objRequest.getScheme())) {
			InetSocketAddress objAddress = (InetSocketAddress) objProxy.address();
			PasswordAuthentication objLogin = Authenticator.requestPasswordAuthentication(objAddress.getHostString(),
					null, objAddress.getPort(), "http", null, "basic", null, Authenticator.RequestorType.PROXY);
			if (objLogin != null) {
				objRequest.setHeader("Proxy-Authorization", "Basic " + Base64.getEncoder().encodeToString(
						(objLogin.getUserName() + ":" + new String(objLogin.getPassword())).getBytes(StandardCharsets.UTF_8)));
			}
		}
		return objRequest;
	}

	private ClassicHttpResponse open(HttpUriRequestBase objRequest) throws IOException {
		return m_objClient.executeOpen(null, objRequest, null);
	}

	private void execute(HttpUriRequestBase objRequest) throws IOException {
		try (ClassicHttpResponse objResponse = open(objRequest)) {
			check(objResponse);
			EntityUtils.consume(objResponse.getEntity());
		}
	}

	private static void check(ClassicHttpResponse objResponse) throws HttpResponseException {
		int nStatus = objResponse.getCode();
		if (nStatus < 200 || nStatus >= 300) {
			throw new HttpResponseException(nStatus, objResponse.getReasonPhrase());
		}
	}
}
