/*
 * Holds the device registration settings: the auto-registration info plus two flags, one for
 * deleting devices and one for deleting data. They are bound as AutoRegistInfo, AutoDelete and
 * DataDelete, in that order.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * Property access means JAXB goes through the getters and setters, so both flags pass through the
 * BooleanAdapter declared on their getters.
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"autoRegistInfo","autoDelete","dataDelete"})
public class DevRegist {

    // AutoRegistInfo is not built here and stays null until it is set or read from XML.
    private AutoRegistInfo m_objAutoRegistInfo;
    // This is a boxed Boolean, so null means the element was absent, and unboxing it in an if
    // statement would throw.
    private Boolean m_bAutoDelete;

    private Boolean m_bDataDelete;

    /**
     * HauMonが自動登録する際の装置登録情報を取得する
     * @return 装置登録情報
     */
    @XmlElement(name="AutoRegistInfo")
    public AutoRegistInfo getAutoRegistInfo(){return m_objAutoRegistInfo;}
    /**
     * HauMonが自動登録する際の装置登録情報を設定する
     * @param objAutoRegistInfo 装置登録情報
     */
    public void setAutoRegistInfo(AutoRegistInfo objAutoRegistInfo){m_objAutoRegistInfo=objAutoRegistInfo;}

    /**
     * HauMonが自動でHauMon以外で登録された装置を削除するかどうかを取得する
     * @return HauMon以外で登録された装置を削除するかどうか
     */
    @XmlJavaTypeAdapter(value=BooleanAdapter.class)
    @XmlElement(name="AutoDelete")
    public Boolean getAutoDelete(){return m_bAutoDelete;}
    /**
     * HauMonが自動でHauMon以外で登録された装置を削除するかどうかを設定する
     * @param bAutoDelete HauMon以外で登録された装置を削除するかどうか
     */
    public void setAutoDelete(Boolean bAutoDelete){m_bAutoDelete=bAutoDelete;}

    /**
     * データを削除するかどうかを取得する
     * @return データを削除するかどうか
     */
    @XmlJavaTypeAdapter(value=BooleanAdapter.class)
    @XmlElement(name="DataDelete")
    public Boolean getDataDelete() { return m_bDataDelete; }
    /**
     * データを削除するかどうかを設定する
     * @param bDataDelete データを削除するかどうか
     */
    public void setDataDelete(Boolean bDataDelete) { m_bDataDelete = bDataDelete;}

}
