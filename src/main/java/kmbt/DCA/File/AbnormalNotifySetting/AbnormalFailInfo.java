/*
 * Wraps the list of recorded failures so that JAXB writes each entry as its own repeated
 * FailureInfo element.
 */
package kmbt.DCA.File.AbnormalNotifySetting;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/****************************************************************
 * Name: AbnormalFailInfo
 * Description	: [for mail notification in case of abnormal] 
 *   
 ****************************************************************/
public class AbnormalFailInfo  {

	/**
	 * Starts as an empty list, so the getter returns null only after setFailureInfoList(null).
	 */
	private List<FailureInfo> m_lstFailureInfo = new ArrayList<FailureInfo>();
	
	@XmlElement(name="FailureInfo")
	public  List<FailureInfo> getFailureInfoList() {
		return m_lstFailureInfo;
	}
	public  void setFailureInfoList(List<FailureInfo>  lstFailureInfo) {
		this.m_lstFailureInfo = lstFailureInfo;
	}

}
