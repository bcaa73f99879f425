/*
 * Binds the mail-server settings: whether the CSRC mail feature is used, whether another mail
 * server is used, that server's settings, and the DCA adapter email address. The two Boolean flags
 * go through BooleanAdapter during XML conversion, so their text form is decided by that adapter.
 * Elements are written in propOrder sequence, and the adapter address is optional.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * Settings of mail server.
 * 
 * */
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@XmlType(propOrder = { "useCSRCMailFeatureStatus", "useOtherMailServerStatus", "otherMailServerSetting", "dcaAdapterEmailAddress" })
public class MailServerSetting {
	
	/** CSRC mail service. */
	private Boolean					m_bUseCSRCMailFeature;
	
	/** Other mail server. */
	private Boolean					m_bUseOtherMailServer;
	
	/** Mail server setting. */
	private OtherMailServerSetting	m_objOtherMailServerSetting;
	
	/**
	 * The DCA adapter email address.
	 */
	private String m_sDcaAdapterEmailAddress = "";

	/**
	 * Returns CSRC related data"m_bUseCSRCMailFeature"
	 * 
	 * @return related data
	 */
	@XmlJavaTypeAdapter(BooleanAdapter.class)
	@XmlElement(name ="UseCSRCMailFeature")
	public Boolean getUseCSRCMailFeatureStatus() {

		return this.m_bUseCSRCMailFeature;

	}

	/**
	 * Sets CSRC related data "m_bUseCSRCMailFeature"
	 * 
	 * @param bUseCSRCMailFeature related data
	 */
	public void setUseCSRCMailFeatureStatus(Boolean bUseCSRCMailFeature) {

		this.m_bUseCSRCMailFeature = bUseCSRCMailFeature;

	}

	/**
	 * Returns "m_bUseOtherMailServer"
	 * 
	 * @return related data
	 */
	@XmlJavaTypeAdapter(BooleanAdapter.class)
	@XmlElement(name ="UseOtherMailServer")
	public Boolean getUseOtherMailServerStatus() {

		return this.m_bUseOtherMailServer;

	}

	/**
	 * Sets "m_bUseOtherMailServer"
	 * 
	 * @param bUseOtherMailServer related data
	 */
	public void setUseOtherMailServerStatus(Boolean bUseOtherMailServer) {

		this.m_bUseOtherMailServer = bUseOtherMailServer;

	}

	/**
	 * Returns related Email Setup data "m_objOtherMailServerSetting"
	 * 
	 * @return related data
	 */
	@XmlElement(name ="OtherMailServerSetup")
	public OtherMailServerSetting getOtherMailServerSetting() {

		return this.m_objOtherMailServerSetting;

	}

	/**
	 * Sets related Email Setup data "m_objOtherMailServerSetting"
	 * 
	 * @param objOtherMailServerSetting related data
	 */
	public void setOtherMailServerSetting(OtherMailServerSetting objOtherMailServerSetting) {

		this.m_objOtherMailServerSetting = objOtherMailServerSetting;

	}
	
	/**
	 * Gets the DCA adapter email address.
	 * 
	 * @return the DCA adapter email address
	 */
	@XmlElement(name ="DcaAdapterEmailAddress", required = false)
	public String getDcaAdapterEmailAddress() {

		return this.m_sDcaAdapterEmailAddress;

	}
	
	/**
	 * Sets the DCA adapter email address.
	 * 
	 * @param sDcaAdapterEmailAddress the DCA adapter email address
	 */
	public void setDcaAdapterEmailAddress(String sDcaAdapterEmailAddress) {

		this.m_sDcaAdapterEmailAddress = sDcaAdapterEmailAddress;

	}
}
