/*
 * Input for a device search request, holding one flag, RestartSearch, which is false unless set.
 */
package kmbt.DCA.TcpIpComm;

public class DeviceSearchInputParam {

	public boolean getRestartSearch() {
		return RestartSearch;
	}
	public void setRestartSearch(boolean bRestart) {
		this.RestartSearch = bRestart;
	}
	
    private boolean RestartSearch = false;
}
