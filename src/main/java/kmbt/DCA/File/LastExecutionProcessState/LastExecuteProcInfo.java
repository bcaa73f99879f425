/*
 * Container for the list of last-execution items, one per process. With property access, JAXB
 * writes each list entry as its own LastExecuteProcItem element directly inside the parent, with
 * no wrapper element. The getter hands out the live list, so callers add or remove items in place.
 * The setter swaps in a different list reference; passing null leaves the getter returning null.
 */
package kmbt.DCA.File.LastExecutionProcessState;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"lastExeProcItemList"})
public class LastExecuteProcInfo {
	
//====================================================================
//Variable 
//====================================================================
	private List<LastExecuteProcItem> m_lstLastExeProcItem = new ArrayList<LastExecuteProcItem>();	
	
//====================================================================
//Properties  
//====================================================================
	@XmlElement(name = "LastExecuteProcItem")
	public List<LastExecuteProcItem> getLastExeProcItemList()
	{
		return m_lstLastExeProcItem; 
	}

	public void setLastExeProcItemList(List<LastExecuteProcItem> lstLastProcExecInfo)
	{
		m_lstLastExeProcItem = lstLastProcExecInfo; 
	}	
}
