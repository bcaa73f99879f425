/*
 * Holds the on or off flag that says whether a device's host name is used to identify it after the
 * host name changes. The flag is one XML element, Validate, converted through BooleanAdapter. A
 * null value means the setting is absent. The single-string propOrder is allowed because an
 * annotation array member accepts one value.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * Device Host name Validate setting.
 * When host name of device is modified, it defines whether to use the host
 * name for device identity.
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = "useHostNameValidate")
public class UseHostNameValidate {

	/*
	 * Device host name validation was enabled or not. 
	 */
	private Boolean m_bUseHostNameValidate;

	/**
	 * <b>Desc:</b><br>
	 * <dt> Get the Device Host name Validate setting.
	 * 
	 * <dt> @return <b>Boolean</b><br>
	 * <dd> status is ON then returns TRUE else FALSE. 
	 *		To identify the modify state
	 */
	@XmlJavaTypeAdapter(value=BooleanAdapter.class)
    @XmlElement(name = "Validate")
	public Boolean getUseHostNameValidate()
	{
		return this.m_bUseHostNameValidate;
	}

	public void setUseHostNameValidate(Boolean bUseHostNameValidate)
	{
		// Null is allowed and kept separate from false, so callers must check for null before
		// unboxing.
		this.m_bUseHostNameValidate = bUseHostNameValidate;
	}
}
