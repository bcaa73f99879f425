/*
 * Lists the counter classifications as an EnCntrType array, each entry becoming one repeated
 * Classification element.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"counterClassification"})
public class SupportCounterHistory
{
	// Starts null, so nothing is written until setCounterClassification supplies an array, which
	// is stored by reference.
	private EnCntrType[] m_arEnClassification;
	
	@XmlElement(name = "Classification")
	public EnCntrType[] getCounterClassification() {
		return m_arEnClassification;
	}

	public void setCounterClassification(EnCntrType[] arEnclassification) {
		this.m_arEnClassification = arEnclassification;
	}
}
