/*
 * Binds a customer's ID and name to the ID and Name elements, in that order;
 * DeviceRegistInformation holds one of these as its CustomerID element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * ControlSettings.xmlのCustomer要素に対応するクラス
 * @note IDと名称のみ管理する
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"ID","name"})
public class Customer{
    // Both are unchecked strings and stay null if the matching element is missing.
    private String m_sID;
    private String m_sName;

    /**
     * カスタマIDを取得する
     * @return カスタマID
     */
    @XmlElement(name="ID")
    public String getID(){return m_sID;}

    /**
     * カスタマIDを設定する
     * @param sID カスタマID
     */
    public void setID(String sID){m_sID=sID;}

    /**
     * カスタマIDの名称を取得する
     * @return カスタマIDの名称
     */
    @XmlElement(name="Name")
    public String getName(){return m_sName;}

    /**
     * カスタマIDの名称を設定する
     * @param sName カスタマIDの名称
     */
    public void setName(String sName){m_sName=sName;}
}
