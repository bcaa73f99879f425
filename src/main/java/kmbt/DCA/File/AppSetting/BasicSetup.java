/*
 * Top-level container for the basic settings, owning one object for each section: operate mode,
 * general, device search, error notification, mail server, performance and the three CSRC
 * sections. JAXB writes them in propOrder as DCAOpeMode, General, DevSearch, NotifyError,
 * MailServerSetup, Performance, CSRCConnect, CSRCRegistSetup and CSRCCommSetup. Each section is
 * unmarshalled into its own class, so the whole tree is built from nested getter and setter pairs.
 * Element names differ from property names, so renaming a getter changes the name propOrder must
 * list while the XML stays the same.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * BasicSetup parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder={"DCAOperateMode",
                    "generalSetup",
                    "deviceSearchSetup",
                    "notifyErrorSetup",
                    "mailServerSetting",
                    "performanceSetup",
                    "CSRCConnectSetup",
                    "CSRCRegistSetup",
                    "CSRCCommSetting"
                   })
public class BasicSetup {
    //DCAOperateMode
    private DCAOperateMode m_objDCAOperateMode;

    // General
    private GeneralSetup m_objGeneralSetup;

    // DeviceSearch
    private DeviceSearchSetup m_objDeviceSearchSetup;

    // NotifyError
    private NotifyErrorSetup m_objNotifyErrorSetup;

    // MailServerSetting
    private MailServerSetting m_objMailServerSetting;

    // Performance
    private PerformanceSetup m_objPerformanceSetup;

    // CSRCConnectSetup
    private CSRCConnectSetup m_objCSRCConnectSetup;

    // CSRCRegistSetup
    private CSRCRegistSetup m_objCSRCRegistSetup;

    // CSRCCommSetting
    private CSRCCommSetting m_objCSRCCommSetting;

    /**
     * Get DCAOperateMode
     */
    @XmlElement(name="DCAOpeMode")
    public DCAOperateMode getDCAOperateMode(){
        // The property name here is DCAOperateMode, kept as is because the getter name starts with
        // two capitals, so propOrder must spell it that way, unlike generalSetup below.
        return m_objDCAOperateMode;
    }

    /**
     * Set DCAOperateMode parameter
     * @param objDCAOperateMode DCAOperateMode
     */
    public void setDCAOperateMode(DCAOperateMode objDCAOperateMode){
        m_objDCAOperateMode = objDCAOperateMode;
    }


    /**
     * Get General
     */
    @XmlElement(name="General")
    public GeneralSetup getGeneralSetup(){
        // Null when the General element is absent. No section is created by default, so every
        // section getter in this class can return null.
        return m_objGeneralSetup;
    }

    /**
     * Set General
     * @param objGeneralSetup GeneralSetup
     */
    public void setGeneralSetup(GeneralSetup objGeneralSetup){
        m_objGeneralSetup = objGeneralSetup;
    }    

    /**
     * Get DeviceSearch
     */
    @XmlElement(name="DevSearch")
    public DeviceSearchSetup getDeviceSearchSetup(){
        return m_objDeviceSearchSetup;
    }

    /**
     * Set DeviceSearch
     * @param objDeviceSearchSetup DeviceSearchSetup
     */
    public void setDeviceSearchSetup(DeviceSearchSetup objDeviceSearchSetup){
        m_objDeviceSearchSetup = objDeviceSearchSetup;
    }

    /**
     * Get NotifyError
     */
    @XmlElement(name="NotifyError")
    public NotifyErrorSetup getNotifyErrorSetup(){
        return m_objNotifyErrorSetup;
    }

    /**
     * Set NotifyError
     * @param objNotifyErrorSetup NotifyErrorSetup
     */
    public void setNotifyErrorSetup(NotifyErrorSetup objNotifyErrorSetup){
        m_objNotifyErrorSetup = objNotifyErrorSetup;
    }

    /**
     * Get MailServerSetting
     */
    @XmlElement(name="MailServerSetup")
    public MailServerSetting getMailServerSetting(){
        // The property is mailServerSetting but the element is MailServerSetup, so the XML name
        // and the Java name do not match here.
        return m_objMailServerSetting;
    }

    /**
     * Set MailServerSetting
     * @param objMailServerSetting MailServerSetting
     */
    public void setMailServerSetting(MailServerSetting objMailServerSetting){
        m_objMailServerSetting = objMailServerSetting;
    }

    /**
     * Get Performance
     */
    @XmlElement(name="Performance")
    public PerformanceSetup getPerformanceSetup(){
        return m_objPerformanceSetup;
    }

    /**
     * Set Performance
     * @param objPerformanceSetup PerformanceSetup
     */
    public void setPerformanceSetup(PerformanceSetup objPerformanceSetup){
        m_objPerformanceSetup = objPerformanceSetup;
    }
    
    /**
     * Get CSRCConnect
     */
    @XmlElement(name="CSRCConnect")
    public CSRCConnectSetup getCSRCConnectSetup(){
        // CSRCConnectSetup keeps its leading capitals as a JAXB property name for the same reason
        // as DCAOperateMode, which propOrder reflects.
        return m_objCSRCConnectSetup;
    }

    /**
     * Set CSRCConnect
     * @param objCSRCConnectSetup CSRCConnectSetup
     */
    public void setCSRCConnectSetup(CSRCConnectSetup objCSRCConnectSetup){
        m_objCSRCConnectSetup = objCSRCConnectSetup;
    }

    /**
     * Get CSRCRegistSetup
     */
    @XmlElement(name="CSRCRegistSetup")
    public CSRCRegistSetup getCSRCRegistSetup(){
        return m_objCSRCRegistSetup;
    }

    /**
     * Set CSRCRegistSetup
     * @param objCSRCRegistSetup CSRCRegistSetup
     */
    public void setCSRCRegistSetup(CSRCRegistSetup objCSRCRegistSetup){
        m_objCSRCRegistSetup = objCSRCRegistSetup;
    }

    /**
     * Get CSRCCommSetup
     */
    @XmlElement(name="CSRCCommSetup")
    public CSRCCommSetting getCSRCCommSetting(){
        // The element CSRCCommSetup maps to the type CSRCCommSetting, whose own children are
        // CommLogSave, RetrySetup and CSRCJobVerify.
        return m_objCSRCCommSetting;
    }

    /**
     * Set CSRCCommSetup
     * @param objCSRCCommSetting CSRCCommSetting
     */
    public void setCSRCCommSetting(CSRCCommSetting objCSRCCommSetting){
        // Stores the reference given, so later changes to the passed object show through this
        // getter and are written on the next marshal.
        m_objCSRCCommSetting = objCSRCCommSetting;
    }
}
