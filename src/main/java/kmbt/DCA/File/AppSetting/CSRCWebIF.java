/*
 * Holds the web interface's language and application ID as a JAXB-bound settings element, which is
 * read and written through its getters and setters in Language then AppID order.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Webインタフェースに対応する情報を管理するクラス
 * @note "Language","ApplicationID"を管理する
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"language","applicationID"})
public class CSRCWebIF{
    // Both values start as null, and JAXB leaves a null property out of the XML when it writes the
    // element.
    private String m_sLanguage;
    // This value is written under the element name AppID, not ApplicationID, while propOrder still
    // refers to it by the property name applicationID.
    private String m_sApplicationID;

    /**
     * Webインタフェースの言語を取得する
     * @return Webインタフェースの言語
     */
    @XmlElement(name="Language")
    public String getLanguage(){return m_sLanguage;}

    /**
     * Webインタフェースの言語を設定する
     * @param sLanguage Webインタフェースの言語
     */
    public void setLanguage(String sLanguage){m_sLanguage=sLanguage;}

    /**
     * WebインタフェースのアプリIDを取得する
     * @return WebインタフェースのアプリID
     */
    @XmlElement(name="AppID")
    public String getApplicationID(){return m_sApplicationID;}

    /**
     * WebインタフェースのアプリIDを設定する
     * @param sApplicationID WebインタフェースのアプリID
     */
    public void setApplicationID(String sApplicationID){m_sApplicationID=sApplicationID;}

}
