/*
 * Installs a JVM-wide default Authenticator built from the proxy parameters' user name and
 * password when initProxy runs.
 */
package kmbt.csrc.gateway.proxy;

import java.net.Authenticator;

import kmbt.csrc.gateway.xmlmap.ProxyParams;

public class CsrcProxy {

	private ProxyParams proxy;
	
	public CsrcProxy(ProxyParams proxy) 
	{
		this.proxy = proxy;
	}

	public void initProxy()
	{
		Authenticator.setDefault(new CsrcProxyAuthenticator(proxy.getUsername(), proxy.getPassword()));
	}
}
