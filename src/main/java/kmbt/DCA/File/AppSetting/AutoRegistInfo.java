/*
 * Pairs an automatic-registration flag with a nested NotifyAutoRegistResult object, bound by JAXB
 * to AutoRegist and then NotifyAutoRegistResult. The flag goes through BooleanAdapter, and the
 * nested object is unmarshalled into its own class.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * AutoRegistInfo 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"autoRegist",
                    "notifyAutoRegistResult"})
public class AutoRegistInfo {

    //AutoRegist
    private Boolean m_bAutoRegist;
    //NotifyAutoRegistResult
    private NotifyAutoRegistResult m_objNotifyAutoRegistResult;
    
    /**
     * Get AutoRegist
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement(name="AutoRegist")
    public Boolean getAutoRegist(){
        // Uses the Boolean wrapper, so there are three states: true, false, or null when
        // AutoRegist is absent from the XML.
        return m_bAutoRegist;
    }

    /**
     * Set AutoRegist
     * @param bAutoRegist AutoRegist
     */
    public void setAutoRegist(Boolean bAutoRegist){
        m_bAutoRegist = bAutoRegist;
    }    

    /**
     * Get NotifyAutoRegistResult
     */
    @XmlElement(name="NotifyAutoRegistResult")
    public NotifyAutoRegistResult getNotifyAutoRegistResult(){
        // Null when the NotifyAutoRegistResult element is absent, and on marshalling a null value
        // means the element is not written.
        return m_objNotifyAutoRegistResult;
    }

    /**
     * Set NotifyAutoRegistResult
     * @param objNotifyAutoRegistResult NotifyAutoRegistResult
     */
    public void setNotifyAutoRegistResult(NotifyAutoRegistResult objNotifyAutoRegistResult){
        m_objNotifyAutoRegistResult = objNotifyAutoRegistResult;
    }    
}
