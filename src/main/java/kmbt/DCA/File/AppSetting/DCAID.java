/*
 * Binds a DCA's ID, name and GUID to the ID, Name and Guid elements, in that order;
 * DCARegistInformation holds one of these as its DCAID element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * ControlSettings.xmlのDCAID要素に対応するクラス
 * @note ID、名称、GUIDを管理する
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"ID","name","guid"})
public class DCAID{
    // All three are stored as plain strings, and nothing here checks that the GUID has a valid
    // format or that the ID is unique.
    private String m_sID;
    private String m_sName;
    private String m_sGuid;

    /**
     * DCAIDを取得する
     * @return DCAID
     */
    @XmlElement(name="ID")
    public String getID(){return m_sID;}

    /**
     * DCAIDを設定する
     * @param sID DCAID
     */
    public void setID(String sID){m_sID=sID;}

    /**
     * DCAIDの名称を取得する
     * @return DCAIDの名称
     */
    @XmlElement(name="Name")
    public String getName(){return m_sName;}

    /**
     * DCAIDの名称を設定する
     * @param sName DCAIDの名称
     */
    public void setName(String sName){m_sName=sName;}

    /**
     * DCAIDのGUIDを取得する
     * @return DCAIDのGUID
     */
    @XmlElement(name="Guid")
    public String getGuid(){return m_sGuid;}

    /**
     * DCAIDのGUIDを設定する
     * @param sGuid DCAIDのGUID
     */
    public void setGuid(String sGuid){m_sGuid=sGuid;}
}
