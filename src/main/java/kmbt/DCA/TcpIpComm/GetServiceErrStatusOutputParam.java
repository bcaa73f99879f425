/*
 * Carries the service status as an EnServiceStatus. The value is null, not None, until
 * setServiceStatus is called.
 */
package kmbt.DCA.TcpIpComm;

public class GetServiceErrStatusOutputParam {

	public EnServiceStatus getServiceStatus() {
		return ErrorStatusString;
	}

	public void setServiceStatus(EnServiceStatus objServiceStatus) {
		ErrorStatusString = objServiceStatus;
	}
	
	private EnServiceStatus ErrorStatusString = null;
}
