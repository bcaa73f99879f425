/*
 * Holds the device-name prefix used when registering devices, bound as a single DeviceName
 * element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * ControlSettings.xmlのDeviceNamePrefix要素に対応するクラス
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder="deviceName")
public class DeviceNamePrefix{
    /**
     * The prefix is stored as given and is null when DeviceName is absent; nothing here limits its
     * length or characters.
     */
    private String m_sDeviceName;

    /**
     * HauMonで登録される装置の装置名プレフィックスを取得する
     * @return 装置名プレフィックス
     */
    @XmlElement(name="DeviceName")
    public String getDeviceName(){return m_sDeviceName;}

    /**
     * HauMonで登録される装置の装置名プレフィックスを設定する
     * @param sDeviceName 装置名プレフィックス
     */
    public void setDeviceName(String sDeviceName){m_sDeviceName=sDeviceName;}
}
