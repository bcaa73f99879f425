/*
 * Holds one optional flag that, as bound by JAXB through its getter and setter pair, ignores alert
 * data registration. The XML element IgnoreAlertDataRegistration is read and written through
 * BooleanAdapter, and CSRCRegistSetup holds this object as its AlertDataRegist element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * AlertDataRegist 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"ignoreAlertDataRegistStatus"})
public class AlertDataRegist {

    //IgnoreAlertDataRegistration
    private Boolean m_bIgnoreAlertDataRegist;
    
    /**
     * Get Ignore AlertDataRegist Status
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name="IgnoreAlertDataRegistration")
    public Boolean getIgnoreAlertDataRegistStatus(){
        // Null when the element was absent from the XML, since JAXB then never calls the setter,
        // so callers must check before unboxing.
        return m_bIgnoreAlertDataRegist;
    }

    /**
     * Set Ignore AlertDataRegist Status
     * @param bIgnoreAlertDataRegist IgnoreAlertDataRegist
     */
    public void setIgnoreAlertDataRegistStatus(Boolean bIgnoreAlertDataRegist){
        m_bIgnoreAlertDataRegist = bIgnoreAlertDataRegist;
    }
}
