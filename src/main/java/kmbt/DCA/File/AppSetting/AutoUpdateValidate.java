/*
 * Wraps a single flag for validating automatic updates, bound by JAXB to the element Validate
 * through BooleanAdapter. The JAXB property name autoUpdateValidate, taken from the getter, is
 * what propOrder lists.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * AutoUpdateValidate 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"autoUpdateValidate"})
public class AutoUpdateValidate {

    //AutoUpdateValidate
    private Boolean m_bAutoUpdateValidate;
    
    /**
     * Get AutoUpdateValidate
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name="Validate")
    public Boolean getAutoUpdateValidate(){
        // Null when Validate was absent, so unboxing without a check throws NullPointerException.
        return m_bAutoUpdateValidate;
    }

    /**
     * Set AutoUpdateValidate
     * @param bAutoUpdateValidate AutoUpdateValidate
     */
    public void setAutoUpdateValidate(Boolean bAutoUpdateValidate){
        m_bAutoUpdateValidate = bAutoUpdateValidate;
    }
    
}
