/*
 * Reports whether a quick update is running, as a single boolean flag that starts as false.
 */
package kmbt.DCA.TcpIpComm;

public class IsQuickUpdateRunningOutputParam {

	public boolean getQuickUpdateRunning() {
		return QuickUpdateRunning;
	}

	public void setQuickUpdateRunning(boolean bIsRunning) {
		this.QuickUpdateRunning = bIsRunning;
	}

	private boolean QuickUpdateRunning = false;
}
