/*
 * Holds the interval between device registration attempts, bound as a single Interval element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"interval"})
public class DeviceRegistSetup
{
    // This is a primitive int that defaults to 0 when it is unset or absent, and no unit or lower
    // bound is enforced here.
    private int m_nInterval;
    /**
     * 装置登録を試みる間隔を取得する
     * @return  装置登録を試みる間隔
     */
    @XmlElement(name="Interval")
    public int getInterval(){return m_nInterval;}

    /**
     * 装置登録を試みる間隔を設定する
     * @param nInterval 装置登録を試みる間隔
     */
    public void setInterval(int nInterval){m_nInterval=nInterval;}

}
