/*
 * Holds whether POP before SMTP is used and the POP server setting for it. JAXB binds them to
 * POPSetting and POPSetup in that order; the flag goes through BooleanAdapter.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * POP before SMTP setting.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"POPSettingStatus", "POPsetting"})
public class POPBeforeSMTP {

    /** POP before SMTP ON/OFF. */
    private Boolean    m_bPOPSetting;
    /** POP server setting. */
    private POPsetting m_objPOPsetting;

    /**
     * Returns whether POP before SMTP is used
     * @return status, null if not set
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name = "POPSetting")
    public Boolean getPOPSettingStatus() {
        return m_bPOPSetting;
    }

    /**
     * Sets whether POP before SMTP is used
     * @param bPOPSetting status
     */
    public void setPOPSettingStatus(Boolean bPOPSetting) {
        m_bPOPSetting = bPOPSetting;
    }

    /**
     * Returns the POP server setting
     * @return POPsetting
     */
    @XmlElement(name = "POPSetup")
    public POPsetting getPOPsetting() {
        return m_objPOPsetting;
    }

    /**
     * Sets the POP server setting
     * @param objPOPsetting POPsetting
     */
    public void setPOPsetting(POPsetting objPOPsetting) {
        m_objPOPsetting = objPOPsetting;
    }
}
