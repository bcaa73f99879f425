/*
 * Groups three registration sections, DCA registration info, device registration info and alert
 * data registration, bound by JAXB to DCARegistInfo, DevRegistInfo and AlertDataRegist in that
 * order. BasicSetup holds this object as its CSRCRegistSetup element. The trailing comma in
 * propOrder is allowed by Java array initialiser syntax and adds no entry.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * CSRC Regist Setup
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"DCARegistInformation",
                    "deviceRegistInformation",
                    "alertDataRegist",
                   })
public class CSRCRegistSetup {

    // DCARegistInfo
    private DCARegistInformation m_objDCARegistInformation;
    // DeviceRegistInfo
    private DeviceRegistInformation m_objDeviceRegistInformation;
    // AlertDataRegist
    private AlertDataRegist m_objAlertDataRegist;
    
    /**
     * Get DCARegistInfo
     */
    @XmlElement(name="DCARegistInfo")
    public DCARegistInformation getDCARegistInformation(){
        // The property name DCARegistInformation keeps its capitals because the getter name starts
        // with two upper-case letters, which is why propOrder spells it that way.
        return m_objDCARegistInformation;
    }


    /**
     * Set DCARegistInfo
     * @param objDCARegistInformation DCARegistInfo
     */
    public void setDCARegistInformation(DCARegistInformation objDCARegistInformation){
        m_objDCARegistInformation = objDCARegistInformation;
    }      

    /**
     * Get DeviceRegistInfo
     */
    @XmlElement(name="DevRegistInfo")
    public DeviceRegistInformation getDeviceRegistInformation(){
        // The element DevRegistInfo maps to DeviceRegistInformation, and this returns null when
        // the element is absent.
        return m_objDeviceRegistInformation;
    }


    /**
     * Set DeviceRegistInfo
     * @param objDeviceRegistInformation DeviceRegistInfo
     */
    public void setDeviceRegistInformation(DeviceRegistInformation objDeviceRegistInformation){
        m_objDeviceRegistInformation = objDeviceRegistInformation;
    }     

    /**
     * Get AlertDataRegist
     */
    @XmlElement(name="AlertDataRegist")
    public AlertDataRegist getAlertDataRegist(){
        // The nested AlertDataRegist carries the IgnoreAlertDataRegistration flag, and this getter
        // returns null when AlertDataRegist is absent.
        return m_objAlertDataRegist;
    }


    /**
     * Set AlertDataRegist
     * @param objAlertDataRegist AlertDataRegist
     */
    public void setAlertDataRegist(AlertDataRegist objAlertDataRegist){
        m_objAlertDataRegist = objAlertDataRegist;
    }        
}
