/*
 * Output of a device search request: an EnDevSearchOpResult outcome, which is null until
 * setDevSearchResult is called.
 */
package kmbt.DCA.TcpIpComm;

public class DeviceSearchOutputParam {

	public EnDevSearchOpResult getDevSearchResult()  {
		return DevSearchResultString;
	}
	public void setDevSearchResult(EnDevSearchOpResult objDevSearchResult) {
		this.DevSearchResultString = objDevSearchResult;
	}

	private EnDevSearchOpResult DevSearchResultString = null;
}
