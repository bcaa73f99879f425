/*
 * Output holding a list of EmailDeviceResultItem results, which starts empty.
 */
package kmbt.DCA.TcpIpComm;

import java.util.ArrayList;
import java.util.List;

public class EmailManagedDeviceOutputParams {

	/**
	 * The field is package-private, so classes in this package can reach it directly as well as
	 * through the accessors.
	 */
	List<EmailDeviceResultItem> ResultDeviceList = new ArrayList<EmailDeviceResultItem>();
	
	public List<EmailDeviceResultItem> getResultDeviceList() {
		return ResultDeviceList;
	}
	public void setResultDeviceList(
			List<EmailDeviceResultItem> lstResultDevice) {
		this.ResultDeviceList = lstResultDevice;
	}
	
}
