/*
 * Wraps the alert notification settings under a NotifyAlert element, binding the field directly
 * rather than through the accessors.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(value=XmlAccessType.FIELD)
public class CounterSetup{
    @XmlElement(name="NotifyAlert")
    private DCANotifyAlert m_objDCANotifyAlert;

    /**
     * Creates a DCANotifyAlert up front so the getter returns non-null even when NotifyAlert is
     * absent, and that object starts with its default alert list.
     */
    public CounterSetup()
    {
        m_objDCANotifyAlert=new DCANotifyAlert();
    }
    
    /**
     * DCAで通知するアラートの情報を取得する
     * @return 管理するアラートの情報
     */
    public DCANotifyAlert getDCANotifyAlert(){return m_objDCANotifyAlert;}
    /**
     * DCAで通知するアラートの情報を設定する
     * @param objDCANotifyAlert 管理するアラートの情報
     */
    public void setDCANoifyAlert(DCANotifyAlert objDCANotifyAlert){m_objDCANotifyAlert=objDCANotifyAlert;}
}
