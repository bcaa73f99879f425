/*
 * Binds a department's ID and name to the ID and Name elements, in that order;
 * DeviceRegistInformation holds one of these as its DepartmentID element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * ControlSettings.xmlのDepartmentID要素に対応するクラス
 * @note IDと名称のみ管理する
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"ID","name"})
public class Department{
    // These are unchecked strings that stay null when the matching element is missing, and no
    // uniqueness or format rule is applied to them.
    private String m_sID;
    private String m_sName;

    /**
     * デパートメントIDを取得する
     * @return デパートメントID
     */
    @XmlElement(name="ID")
    public String getID(){return m_sID;}

    /**
     * デパートメントIDを設定する
     * @param sID デパートメントID
     */
    public void setID(String sID){m_sID=sID;}

    /**
     * デパートメントIDの名称を取得する
     * @return デパートメントIDの名称
     */
    @XmlElement(name="Name")
    public String getName(){return m_sName;}

    /**
     * デパートメントIDの名称を設定する
     * @param sName デパートメントIDの名称
     */
    public void setName(String sName){m_sName=sName;}
}
