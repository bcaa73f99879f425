/*
 * Binds the general-setup section of the application setting XML through JAXB property access. It
 * groups counter-history saving, auto-update validation, device existence check, device
 * registration and host-name use, plus a third-party device flag. Each propOrder entry is the
 * property name derived from its getter, for example getCounterHistorySaveSetup becomes
 * counterHistorySaveSetup. The XML element names come from @XmlElement, so renaming a getter means
 * updating propOrder while the XML names stay unchanged.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

/**
 * With PROPERTY access, JAXB reads values through the getters and writes them through the setters,
 * not through the fields directly.
 */
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "counterHistorySaveSetup", "autoUpdateValidate", "deviceExistCheck", "deviceRegist", "useHostName" })	
public class GeneralSetup {
		
	private CounterHistorySaveSetup m_objCounterHistorySaveSetup;
	
	private AutoUpdateValidate 		m_objAutoUpdateValidate;
	
	private DeviceExistCheck		m_objDeviceExistCheck;
	
	private DevRegist				m_objDeviceRegist;
	
	private UseHostNameValidate		m_objUseHostName;
	
	/** Whether use 3rd party devices. */
	private boolean m_bThirdDeviceSupport;
	
	/**
	 * @return the m_objCounterHistorySaveSetup
	 */
	@XmlElement(name ="CounterHisSave")
	public CounterHistorySaveSetup getCounterHistorySaveSetup() {
		return m_objCounterHistorySaveSetup;
	}
	/**
	 * @param objCounterHistorySaveSetup the m_objCounterHistorySaveSetup to set
	 */
	public void setCounterHistorySaveSetup(CounterHistorySaveSetup objCounterHistorySaveSetup) {
		this.m_objCounterHistorySaveSetup = objCounterHistorySaveSetup;
	}
	
	/**
	 * @return the m_objAutoUpdateValidate
	 */
	@XmlElement(name ="AutoUpdate")
	public AutoUpdateValidate getAutoUpdateValidate() {
		return m_objAutoUpdateValidate;
	}
	/**
	 * @param objAutoUpdateValidate the m_objAutoUpdateValidate to set
	 */
	public void setAutoUpdateValidate(AutoUpdateValidate objAutoUpdateValidate) {
		this.m_objAutoUpdateValidate = objAutoUpdateValidate;
	}
	
	/**
	 * @return the m_objDeviceExistCheck
	 */
	@XmlElement(name ="DeviceCheck")
	public DeviceExistCheck getDeviceExistCheck() {
		return m_objDeviceExistCheck;
	}
	/**
	 * @param objDeviceExistCheck the m_objDeviceExistCheck to set
	 */
	public void setDeviceExistCheck(DeviceExistCheck objDeviceExistCheck) {
		this.m_objDeviceExistCheck = objDeviceExistCheck;
	}
	
	/**
	 * @return the m_objDeviceRegist
	 */
	@XmlElement(name ="DevRegist")
	public DevRegist getDeviceRegist() {
		return m_objDeviceRegist;
	}
	/**
	 * @param objDeviceRegist the m_objDeviceRegist to set
	 */
	public void setDeviceRegist(DevRegist objDeviceRegist) {
		this.m_objDeviceRegist = objDeviceRegist;
	}
	
	
	/**
	 * @return the m_objUseHostName
	 */
	@XmlElement(name ="UseHostName")
	public UseHostNameValidate getUseHostName() {
		return m_objUseHostName;
	}
	/**
	 * @param objUseHostName the m_objUseHostName to set
	 */
	public void setUseHostName(UseHostNameValidate objUseHostName) {
		this.m_objUseHostName = objUseHostName;
	}
	
	/**
	 * get 3rd party device support setting.
	 * 
	 * @return related data
	 */
	@XmlTransient
	public boolean getThirdDeviceSupport() {
		
		return m_bThirdDeviceSupport;
	}

	/**
	 * Set 3rd party device support setting.
	 * 
	 * @param bThirdDeviceSupport related data
	 */
	public void setThirdDeviceSupport(boolean bThirdDeviceSupport) {

		m_bThirdDeviceSupport = bThirdDeviceSupport;

	}
}
