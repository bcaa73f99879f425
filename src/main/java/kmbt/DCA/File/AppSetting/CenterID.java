/*
 * Binds an ID and a name to the ID and Name child elements, in that order; DCARegistInformation
 * holds one of these as its CenterID element.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * FTPサーバに対応する情報を管理するクラス
 * @note IDと名称のみを管理する
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"ID","name"})
public class CenterID{
    // Both are plain strings with no checks, and either may be null when the matching element is
    // missing from the XML.
    private String m_sID;
    private String m_sName;

    /**
     * FTPサーバのIDを取得する
     * @return FTPサーバのID
     */
    @XmlElement(name="ID")
    public String getID(){return m_sID;}

    /**
     * FTPサーバのIDを設定する
     * @param sID FTPサーバのID
     */
    public void setID(String sID){m_sID=sID;}

    /**
     * FTPサーバの名称を取得する
     * @return FTPサーバの名称
     */
    @XmlElement(name="Name")
    public String getName(){return m_sName;}

    /**
     * FTPサーバの名称を設定する
     * @param sName FTPサーバの名称
     */
    public void setName(String sName){m_sName=sName;}
}
