/*
 * Binds the notification settings for auto-registration results: a flag for automatic notification
 * and the address to send to. The flag passes through BooleanAdapter during XML conversion.
 * Elements are written in the order AutoNotify, then NotifyTo.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * <para>
 * Encapsulates the data of notify of autoregist result section that come from the application setting file.
 * </para>
 * 
 */
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "autoNotify", "notifyTo" })
public class NotifyAutoRegistResult {

	/** The auto notify status */
	private Boolean m_bAutoNotify;
	
	/**
	 * Send to address
	 */
	private String m_sNotifyTo;

	/**
	 * To get the auto notify status
	 * 
	 * @return the m_bAutoNotify
	 */
	@XmlJavaTypeAdapter(BooleanAdapter.class)
	@XmlElement(name = "AutoNotify")
	public Boolean getAutoNotify() {
		// The result is a Boolean wrapper and is null when the AutoNotify element is absent, so
		// check it before unboxing.
		return m_bAutoNotify;
	}

	/**
	 * To set the auto notify status
	 * 
	 * @param bAutoNotify
	 *            the m_bAutoNotify to set
	 */
	public void setAutoNotify(Boolean bAutoNotify) {
		this.m_bAutoNotify = bAutoNotify;
	}

	/**
	 * To get Send to address.
	 * 
	 * @return Send to address
	 */
	@XmlElement(name = "NotifyTo")
	public String getNotifyTo() {
		// The address is a raw string with no format check; it is null if NotifyTo is missing.
		return m_sNotifyTo;
	}

	/**
	 * To set Send to address.
	 * 
	 * @param sNotifyTo
	 *            the Send to address to set
	 */
	public void setNotifyTo(String sNotifyTo) {
		this.m_sNotifyTo = sNotifyTo;
	}

}
