/*
 * Holds the counter classifications chosen for collection as an array of EnCntrType. It is written
 * to XML as one repeated Classification element per array entry.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;

/**
 * Support Counter History.
 * Support Counter of Task setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"counterClassification"})
public class SupportCounterHistory {

	/*
	 * Array of EnCntrType
	 * This will support to collect selected Counter of Task 
	 * devices.
	 */
	private EnCntrType[] m_arEnClassification;

    /**
	 * <b>Desc:</b><br>
	 * <dt> This will return collect Counter of Task.
	 *
	 * <dt> @return <b>Array of EnCntrType</b>
	 */
    @XmlElement(name = "Classification")
	public EnCntrType[] getCounterClassification()
	{
		return this.m_arEnClassification;
	}
	
	public void setCounterClassification(EnCntrType[] arEnClassification)
	{
		// The array reference is kept as given, so later changes to the caller's array, or to the
		// array returned by the getter, change this setting.
		this.m_arEnClassification = arEnClassification;
	}
}
