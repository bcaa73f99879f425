/*
 * Wraps the list of operation records, written as one OperInfo element per entry with no extra
 * wrapper. It starts empty, so callers can add to getOperInfoList directly. setOperInfoList
 * replaces the list reference, and a null list writes no OperInfo elements.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "operInfoList"})
public class DCAOperationHistoryInfo {
	
	private List<OperationInfo> m_lstOperInfoList;
	
	
	public DCAOperationHistoryInfo() {
		
		m_lstOperInfoList = new ArrayList<OperationInfo>();
	}

	
	@XmlElement(name = "OperInfo")
	public List<OperationInfo> getOperInfoList() {
	
		return m_lstOperInfoList;
	}
	public void setOperInfoList(List<OperationInfo> lstOperInfo) {
	
		m_lstOperInfoList = lstOperInfo;
	}
}
