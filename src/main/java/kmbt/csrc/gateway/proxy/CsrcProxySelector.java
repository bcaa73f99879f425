/*
 * Answers every proxy lookup with one HTTP proxy taken from ProxyParams, and logs an error with
 * code 10000 when that proxy cannot be reached.
 */
package kmbt.csrc.gateway.proxy;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import kmbt.csrc.gateway.log.DCALogManager;
import kmbt.csrc.gateway.xmlmap.ProxyParams;

public class CsrcProxySelector extends ProxySelector {
	
	private ProxyParams params = null;
	
	public CsrcProxySelector(ProxyParams params)
	{
		this.params = params;
	}
	
	public ProxyParams getProxyParams()
	{
		return params; 
	}

	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe) 
	{
		DCALogManager.Error("10000:Cann't Connect to Proxy Server {0}.".replace("{0}", String.valueOf(sa)), 10000);
	}

	@Override
	public List<Proxy> select(URI uri) {
		// Built fresh from params on each call; the URI is never consulted, so no destination
		// bypasses the proxy.
		Proxy proxy = new Proxy(
				Proxy.Type.HTTP, 
				new InetSocketAddress(params.getIp(), params.getPort()));
		List<Proxy> list = new ArrayList<Proxy>();
		list.add(proxy);
		return list;
	}
}
