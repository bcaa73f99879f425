/*
 * Pairs a request kind with its input parameters, held as one string. A new instance starts with
 * EnTcpIpReqType.None and an empty string, and the class is visible only within this package.
 */
package kmbt.DCA.TcpIpComm;

class MethodRequest {
	private EnTcpIpReqType MethodReqString = EnTcpIpReqType.None;
	private String InputParams = "";
	public EnTcpIpReqType getMethodRequestDetail() {
		return MethodReqString;
	}
	public void setMethodRequestDetail(EnTcpIpReqType objMethodReq) {
		MethodReqString = objMethodReq;
	}
	public String getInputParams() {
		return InputParams;
	}
	public void setInputParams(String sInputParams) {
		InputParams = sInputParams;
	}
	public MethodRequest() {
		super();
	}
	
	
}
