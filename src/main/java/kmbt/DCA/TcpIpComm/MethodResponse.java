/*
 * Pairs a boolean outcome with output parameters held as one string, starting as false and empty.
 * Like MethodRequest, it is visible only within this package.
 */
package kmbt.DCA.TcpIpComm;

class MethodResponse {
	private boolean MethodRes = false;
	private String OutputParams = "";
	public boolean getMethodRes() {
		return MethodRes;
	}
	public void setMethodRes(boolean bMethodRes) {
		MethodRes = bMethodRes;
	}
	public String getOutputParams() {
		return OutputParams;
	}
	public void setOutputParams(String sOutputParams) {
		OutputParams = sOutputParams;
	}
	
	public MethodResponse() {
		super();
	}

}
