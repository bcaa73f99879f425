/*
 * JAXB bean holding one integer, the stored next counter job ID, written as the IDIndex element.
 */
package kmbt.DCA.File.DCACounterJobIDFile;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"IDIndex"})
public class DCACounterJobIDData {
	private int m_nIDIndex;

	public DCACounterJobIDData(){
		// -1 marks an index that was never set. getIDFromFile passes it through unchanged, and
		// getUniqueID treats it as a failed read.
		m_nIDIndex = -1;
	}

	public DCACounterJobIDData(int nIDIndex)
	{
		m_nIDIndex = nIDIndex;
	}

	@XmlElement(name="IDIndex")
	public int getIDIndex() {
		return m_nIDIndex;

	}

	public void setIDIndex(int nIDIndex) {
		this.m_nIDIndex = nIDIndex;
	}


}
