/*
 * Input for deleting counter jobs: a list of job ID strings that starts empty and is replaced by
 * reference through setJobIDList.
 */
package kmbt.DCA.TcpIpComm;

import java.util.ArrayList;
import java.util.List;

public class DeleteCounterJobInputParam {
    
	public List<String> getJobIDList() {
		return JobIDList;
	}
	public void setJobIDList(List<String> lstJobID) {
		this.JobIDList = lstJobID;
	}
	
	private List<String> JobIDList = new ArrayList<String>();
}
